// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package qc;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * SDK 的蓝牙客户端：BluetoothClient 加上 SDK 自己的回调类型
 */
public class BleClient extends BluetoothClient {

    public final Map<String, ce.ScaleEventListener> eventListeners = new HashMap<>();

    public BleClient(Context context) {
        super(context);
    }

    public void connect(String mac, BleConnectOptions options, final vc.ConnectResponse response) {
        connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                response.onResponse(code, profile);
            }
        });
    }

    public void registerListener(String mac, ce.ScaleEventListener listener) {
        eventListeners.put(mac, listener);
    }

    public void notify(String mac, UUID service, UUID character, final vc.NotifyResponse response) {
        notify(mac, service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID s, UUID c, byte[] value) {
                response.onNotify(s, c, value);
            }

            @Override
            public void onResponse(int code) {
                response.onNotifyResult(code);
            }
        });
    }

    public void read(String mac, UUID service, UUID character, final vc.ReadResponse response) {
        read(mac, service, character, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                response.onResponse(code, data);
            }
        });
    }

    public void stopScan() {
        stopSearch();
    }
}
