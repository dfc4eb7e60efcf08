// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package qc;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 的蓝牙客户端：BluetoothClient 加上 SDK 自己的回调类型
 */
public class BleClient extends BluetoothClient {

    public final Map<String, ce.ScaleEventListener> eventListeners = new HashMap<>();

    public BleClient(Context context) {
        super(context);
    }

    public void registerListener(String mac, ce.ScaleEventListener listener) {
        eventListeners.put(mac, listener);
    }

    public void stopScan() {
        stopSearch();
    }
}
