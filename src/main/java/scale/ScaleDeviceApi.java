/*
 * Contract for controlling one scale: configuration setters, connect and disconnect, pause and
 * resume, scan control, tare, calibrate and reset commands, and status queries. BleConnectManager
 * uses its nested ConnectCallback, calling onConnected and onDisconnected on link changes and
 * Wi-Fi sends, and onStateChanged from notifyStateChanged.
 */
package scale;

import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserModel;

public interface ScaleDeviceApi {
    void tare();
    void calibrate();
    void reset();
    void setBleClient(qc.BleClient client);
    void setUserModel(PPUserModel userModel);
    void setUnitType(PPUnitType unit);
    void setOptions(BleOptions options);
    void setWorkStateListener(le.WorkStateListener listener);
    void setWifiSsid(String name);
    void setKeepAlive(boolean enable);
    void connect(SearchResult device, ConnectCallback cb);
    void disconnect();
    void pause();
    void resume();
    void startScan();
    void stopScan();
    boolean isConnected();
    boolean isWorking();
    // 连接状态回调
    interface ConnectCallback {
        void onStateChanged();
        void onConnected();
        void onDisconnected();
    }
    void setUserId(String userId);
}
