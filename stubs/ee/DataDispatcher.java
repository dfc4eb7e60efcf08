// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls. It keeps the last data of each kind it was handed and logs it.
package ee;

import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;

import java.util.ArrayList;
import java.util.List;

import app.scale.DeviceInfo;
import cd.ByteUtils;
import ne.BleLogger;
import scale.BleConnectManager;

/**
 * 秤数据分发（单例）
 */
public class DataDispatcher {

    public static DataDispatcher instance;

    public final List<BleConnectManager> managers = new ArrayList<>();
    public byte[] lastData;
    public DeviceInfo lastDevice;
    public DeviceInfo lastBattery;
    public DeviceInfo lastSoftwareVersion;

    public static synchronized DataDispatcher getInstance() {
        if (instance == null) {
            instance = new DataDispatcher();
        }
        return instance;
    }

    public void register(BleConnectManager manager) {
        if (!managers.contains(manager)) {
            managers.add(manager);
        }
    }

    // 握手秤的 notify 数据
    public void dispatchNotifyData(byte[] data) {
        BleLogger.log("dispatchNotifyData " + ByteUtils.bytesToHex(data));
        lastData = data;
    }

    // Wi-Fi 秤的 notify 数据
    public void dispatchWifiData(BleOptions options, byte[] data, SearchResult device) {
        BleLogger.log("dispatchWifiData " + ByteUtils.bytesToHex(data));
        lastData = data;
    }

    // 普通秤的称重数据
    public void dispatchData(byte[] data, DeviceInfo deviceInfo) {
        BleLogger.log("dispatchData " + ByteUtils.bytesToHex(data));
        lastData = data;
        lastDevice = deviceInfo;
    }

    public void dispatchBattery(DeviceInfo deviceInfo) {
        lastBattery = deviceInfo;
    }

    public void dispatchSoftwareVersion(DeviceInfo deviceInfo) {
        lastSoftwareVersion = deviceInfo;
    }
}
