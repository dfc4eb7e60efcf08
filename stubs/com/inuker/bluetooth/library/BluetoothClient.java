// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls. There is no radio here: every address reaches one stand-in scale whose
// reading comes from the system properties scale.weight (kg, default 65.0), scale.impedance (ohm,
// default 500) and scale.battery (%, default 100). Results are posted to the main looper, as the
// library reports them there.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    // The stand-in scale's GATT profile.
    public static final UUID SCALE_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID SCALE_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID SCALE_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    public static final byte READING_HEADER = (byte) 0xCF;

    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, Integer> connectStatus = new HashMap<>();
    public final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    /** Every frame written, per address, in order. */
    public final Map<String, List<byte[]>> written = new HashMap<>();

    public BluetoothClient(Context context) {
        this.context = context;
    }

    /**
     * Options are ignored and the connection always succeeds on a later main-looper turn,
     * returning the fixed scale profile, whereas in BluetoothKit they set retries and timeouts and
     * a connect can fail.
     */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectStatus.put(mac, Constants.STATUS_DEVICE_CONNECTED);
                notifyStatus(mac, Constants.STATUS_CONNECTED);
                if (response != null) {
                    response.onResponse(Constants.REQUEST_SUCCESS, scaleProfile());
                }
            }
        });
    }

    public void disconnect(final String mac) {
        if (getConnectStatus(mac) != Constants.STATUS_DEVICE_CONNECTED) {
            return;
        }
        connectStatus.put(mac, Constants.STATUS_DEVICE_DISCONNECTED);
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(mac, Constants.STATUS_DISCONNECTED);
            }
        });
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public int getConnectStatus(String mac) {
        Integer status = connectStatus.get(mac);
        return status == null ? Constants.STATUS_DEVICE_DISCONNECTED : status;
    }

    /**
     * The body is empty because there is no scanning to stop, unlike BluetoothKit, where this ends
     * a running search.
     */
    public void stopSearch() {
    }

    /**
     * The service UUID is ignored, and only the connect status and the characteristic pick the
     * answer, whereas BluetoothKit looks the characteristic up within the given service.
     */
    public void read(String mac, UUID service, UUID character, final BleReadResponse response) {
        final byte[] value;
        if (getConnectStatus(mac) != Constants.STATUS_DEVICE_CONNECTED) {
            value = null;
        } else if (BATTERY_LEVEL.equals(character)) {
            value = new byte[]{(byte) Integer.parseInt(System.getProperty("scale.battery", "100"))};
        } else if (SOFTWARE_REVISION.equals(character)) {
            value = "V1.0".getBytes(StandardCharsets.US_ASCII);
        } else {
            value = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(value == null ? Constants.REQUEST_FAILED : Constants.REQUEST_SUCCESS, value);
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        final boolean ok = getConnectStatus(mac) == Constants.STATUS_DEVICE_CONNECTED
                && (SCALE_WRITE.equals(character) || SCALE_NOTIFY.equals(character));
        if (ok) {
            List<byte[]> list = written.get(mac);
            if (list == null) {
                list = new ArrayList<>();
                written.put(mac, list);
            }
            list.add(Arrays.copyOf(value, value.length));
        }
        if (response != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                }
            });
        }
    }

    /**
     * Subscribes to the scale's notify characteristic; the scale then sends its reading once:
     * 0xCF, weight in units of 10 g (2 bytes, big-endian), impedance in ohm (2 bytes, big-endian).
     */
    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        final boolean ok = getConnectStatus(mac) == Constants.STATUS_DEVICE_CONNECTED && SCALE_NOTIFY.equals(character);
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                if (ok) {
                    response.onNotify(service, character, readingFrame());
                }
            }
        });
    }

    public static byte[] readingFrame() {
        // With the defaults, 65.0 kg becomes 6500 and is sent as 0x19 0x64, and 500 ohm is sent as
        // 0x01 0xF4.
        int weight = (int) Math.round(Double.parseDouble(System.getProperty("scale.weight", "65.0")) * 100);
        int impedance = Integer.parseInt(System.getProperty("scale.impedance", "500"));
        return new byte[]{READING_HEADER, (byte) (weight >> 8), (byte) weight, (byte) (impedance >> 8), (byte) impedance};
    }

    public static BleGattProfile scaleProfile() {
        List<BleGattService> services = new ArrayList<>();
        services.add(new BleGattService(SCALE_SERVICE, Arrays.asList(
                new BleGattCharacter(SCALE_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY),
                new BleGattCharacter(SCALE_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))));
        services.add(new BleGattService(BATTERY_SERVICE, Arrays.asList(
                new BleGattCharacter(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ))));
        services.add(new BleGattService(DEVICE_INFO_SERVICE, Arrays.asList(
                new BleGattCharacter(SOFTWARE_REVISION, BluetoothGattCharacteristic.PROPERTY_READ))));
        return new BleGattProfile(services);
    }

    private void notifyStatus(String mac, int status) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener l : new ArrayList<>(list)) {
                l.onConnectStatusChanged(mac, status);
            }
        }
    }
}
