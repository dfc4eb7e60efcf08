// Stand-in for PPScale of the PP scale SDK (no public coordinates), also named fe.a_2 in the
// decompiled code: only the members the app calls. There is no radio: a search "finds" one scale
// and reports a locked reading whose weight and impedance come from the system properties
// scale.weight (kg, default 65.0) and scale.impedance (ohm, default 500); scale.name and scale.mac
// name the scale when the caller gives no device list. With a config-state listener on the
// filter it reports the Wi-Fi configuration as done instead (when a network name was given).
package scale;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.List;

import app.scale.BodyBaseModel;
import app.scale.BodyModel;
import app.scale.DeviceInfo;
import scalelistener.BleStateListener;
import scalelistener.ProtocolFilter;

public class PPScale {

    public static final int DEFAULT_SEARCH_TIMEOUT = 60 * 1000;
    // 找到秤所需时间
    public static final int FOUND_DELAY = 300;

    public Context context;
    public ProtocolFilter protocolFilter;
    public BleOptions bleOptions;
    public PPUserModel userModel;
    public List<String> deviceList;
    public BleStateListener bleStateListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean searching;
    public boolean connected;

    public PPScale(Builder builder) {
        this.context = builder.context;
        this.protocolFilter = builder.protocolFilter;
        this.bleOptions = builder.bleOptions;
        this.userModel = builder.userModel;
        this.deviceList = builder.deviceList;
        this.bleStateListener = builder.bleStateListener;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public static void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }

    public void startSearch() {
        startSearch(DEFAULT_SEARCH_TIMEOUT);
    }

    /**
     * 开始扫描；timeoutMs 内总能找到这台替身秤
     */
    public void startSearch(long timeoutMs) {
        if (searching) {
            return;
        }
        searching = true;
        workState(PPBleWorkState.PPBleWorkStateSearching);
        handler.postDelayed(found, Math.min(FOUND_DELAY, timeoutMs));
    }

    public final Runnable found = new Runnable() {
        @Override
        public void run() {
            if (!searching) {
                return;
            }
            searching = false;
            String name = deviceList != null && !deviceList.isEmpty() && deviceList.get(0) != null
                    ? deviceList.get(0) : System.getProperty("scale.name", "Health Scale");
            String mac = System.getProperty("scale.mac", "CF:E7:00:00:00:01");
            // The battery level handed to batteryPower is always 100 in this stub, where a real
            // scale reports the level it reads from itself.
            DeviceInfo deviceInfo = new DeviceInfo(name, mac, 100);
            workState(PPBleWorkState.PPBleWorkStateConnecting);
            connected = true;
            workState(PPBleWorkState.PPBleWorkStateConnected);
            if (protocolFilter == null) {
                return;
            }
            if (protocolFilter.deviceInfoListener != null) {
                protocolFilter.deviceInfoListener.batteryPower(deviceInfo);
            }
            if (protocolFilter.configStateListener != null) {
                // 配网：名称为空时秤不接受
                if (bleOptions != null && !TextUtils.isEmpty(bleOptions.getName())) {
                    protocolFilter.configStateListener.monitorConfigState(mac, deviceInfo);
                } else {
                    disconnect();
                }
                return;
            }
            double weightKg = Double.parseDouble(System.getProperty("scale.weight", "65.0"));
            int impedance = Integer.parseInt(System.getProperty("scale.impedance", "500"));
            if (protocolFilter.processDataListener != null) {
                protocolFilter.processDataListener.monitorProcessData(new BodyBaseModel(weightKg, 0, "",
                        userModel, name, bleOptions == null ? null : bleOptions.getUnit()), deviceInfo);
            }
            if (protocolFilter.lockDataListener != null) {
                protocolFilter.lockDataListener.monitorLockData(new BodyModel(weightKg, impedance, "",
                        userModel, name, bleOptions == null ? null : bleOptions.getUnit()), deviceInfo);
            }
        }
    };

    public void stopSearch() {
        handler.removeCallbacks(found);
        if (searching) {
            searching = false;
            workState(PPBleWorkState.PPBleStateSearchCanceled);
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            workState(PPBleWorkState.PPBleWorkStateDisconnected);
        }
    }

    // 释放：不再回调
    public void release() {
        handler.removeCallbacks(found);
        searching = false;
        protocolFilter = null;
        bleStateListener = null;
    }

    private void workState(PPBleWorkState state) {
        if (bleStateListener != null) {
            bleStateListener.monitorBluetoothWorkState(state);
        }
    }

    public static class Builder {
        public Context context;
        public ProtocolFilter protocolFilter;
        public BleOptions bleOptions;
        public PPUserModel userModel;
        public List<String> deviceList;
        public BleStateListener bleStateListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setProtocolFilter(ProtocolFilter protocolFilter) {
            this.protocolFilter = protocolFilter;
            return this;
        }

        public Builder setBleOptions(BleOptions bleOptions) {
            this.bleOptions = bleOptions;
            return this;
        }

        public Builder setUserModel(PPUserModel userModel) {
            this.userModel = userModel;
            return this;
        }

        // 只连接这些设备
        public Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        public Builder setBleStateListener(BleStateListener bleStateListener) {
            this.bleStateListener = bleStateListener;
            return this;
        }

        public PPScale build() {
            return new PPScale(this);
        }
    }
}
