/*
 * Drives one Bluetooth LE scale connection and sends it protocol commands. connectDevice starts a
 * connection through the BleClient and registers this object for events, and
 * onConnectStatusChanged tracks the link. onResponse passes the discovered profile to
 * GattServiceFinder, with this object as its GattCallback. onWritableCharacteristic and
 * onNotifyReady store the service and characteristic UUIDs and start the first exchange, and
 * incoming notifications go to the shared DataDispatcher according to the options' flag mask. Each
 * later command builds a fresh je.ProtocolSender from currentDevice, the stored UUIDs, bleClient
 * and options, so setOptions and a found characteristic must come first.
 */
package scale;

import android.os.Handler;
import android.text.TextUtils;

import cd.ByteUtils;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPUserModel;
import me.AddressHasher;
import me.ScaleFeatures;
import app.scale.DeviceInfo;

import java.util.UUID;

import ne.BleLogger;
import ne.DataParser;

public class BleConnectManager extends tc.ConnectStatusListener
    implements BleConnectResponse, ce.ScaleEventListener, GattCallback {

    /**
     * Null until setBleClient is called, and connectDevice then clears connecting and does nothing
     * more.
     */
    public qc.BleClient bleClient;
    /**
     * The device every command and callback acts on. When it is null the command methods do
     * nothing. It is set in connectDevice and cleared on disconnect statuses, but only when a
     * workStateListener is present.
     */
    public SearchResult currentDevice;
    /**
     * Guards connectDevice against re-entry. It is set when an attempt starts and cleared on most
     * statuses, after service discovery, when a characteristic is found, or when no attempt is
     * made.
     */
    public boolean connecting = false;
    /**
     * Holds the device of the attempt in flight, which is copied into currentDevice when
     * STATUS_CONNECTED arrives.
     */
    public SearchResult pendingDevice;
    public BleOptions options;
    /**
     * Filled when a writable or notify characteristic is found, and null until then. Command
     * builders receive them as they are.
     */
    public UUID serviceUuid;
    public UUID characteristicUuid;
    public ScaleDeviceApi.ConnectCallback connectCallback;
    public le.WorkStateListener workStateListener;
    public PPUserModel userModel;
    /**
     * While true, onFlagMaskChanged ignores mask updates and does not reconnect.
     */
    public boolean suspended = false;
    /**
     * Connect and service discovery each get 5 retries and a 7000 timeout.
     */
    public final BleConnectOptions connectOptions = new BleConnectOptions.Builder()
        .setConnectRetry(5)
        .setConnectTimeout(7000)
        .setServiceDiscoverRetry(5)
        .setServiceDiscoverTimeout(7000)
        .build();
    public ee.DataDispatcher dispatcher;

    public BleConnectManager() {
        // Every instance registers itself with the same dispatcher singleton that receives all the
        // notification, battery and version data below.
        dispatcher = ee.DataDispatcher.getInstance();
        dispatcher.register(this);
    }

    public void setBleClient(qc.BleClient bleClient) {
        this.bleClient = bleClient;
    }

    public void connectDevice(SearchResult device, ScaleDeviceApi.ConnectCallback callback) {
        // 名称为空或在忽略列表中的设备不连接
        if (device != null && (TextUtils.isEmpty(device.getName())
                || AddressHasher.DeviceNames.ignoredNames.contains(device.getName()))) {
            return;
        }
        BleLogger.log("isConnecting = " + connecting);
        // A second call while an attempt is in flight is dropped without calling its callback.
        if (connecting) {
            return;
        }
        connecting = true;
        if (workStateListener != null) {
            workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnecting);
        }
        if (bleClient != null) {
            if (callback != null) {
                // The callback argument hears onConnected here, as soon as an attempt starts and
                // before the link is up. It is not stored, and later status events go to the
                // connectCallback field instead.
                callback.onConnected();
            }
            bleClient.stopScan();
            BleLogger.log("连接状态 " + isConnected(device.getAddress()));
            // An already connected device starts no new attempt: connecting is cleared,
            // currentDevice stays as it was, and no further state is reported.
            if (!isConnected(device.getAddress())) {
                currentDevice = device;
                pendingDevice = device;
                // This object is passed as the BleConnectResponse, whose onResponse receives the
                // connect outcome.
                bleClient.connect(device.getAddress(), connectOptions, this);
                bleClient.registerConnectStatusListener(device.getAddress(), this);
                bleClient.registerListener(device.getAddress(), this);
            } else {
                connecting = false;
            }
        } else {
            // Without a client, the Connecting state reported above is the only effect.
            connecting = false;
        }
    }

    private boolean isConnected(String mac) {
        // Only STATUS_DEVICE_CONNECTED counts as connected; isDeviceConnected uses the same test.
        return bleClient.getConnectStatus(mac) == Constants.STATUS_DEVICE_CONNECTED;
    }

    @Override
    public void onConnectStatusChanged(String mac, int connectStatus) {
        // STATUS_CONNECTED is the only path that reports Connected and calls connectCallback.onConnected.
        if (connectStatus == Constants.STATUS_CONNECTED) {
            // Promotes the attempted device to currentDevice and clears the guard so a later
            // connectDevice can run.
            connecting = false;
            currentDevice = pendingDevice;
            if (workStateListener != null) {
                BleLogger.log("connect device success");
                workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnected);
            }
            if (connectCallback != null) {
                connectCallback.onConnected();
            }
            if (bleClient != null) {
                bleClient.stopScan();
            }
        } else if (connectStatus == 33) {
            if (workStateListener != null) {
                BleLogger.log("disconnect device end status = " + connectStatus);
                workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected);
                currentDevice = null;
                if (connectCallback != null) {
                    connectCallback.onDisconnected();
                }
            }
        } else {
            // Any other status clears connecting so a retry can start, without telling
            // connectCallback. currentDevice is cleared only when a listener is set.
            connecting = false;
            if (workStateListener != null) {
                BleLogger.log("disconnect device end status = " + connectStatus);
                workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected);
                currentDevice = null;
            }
        }
    }

    @Override
    public void onResponse(int code, BleGattProfile profile) {
        // Receives the result code and the discovered GATT profile from bleClient.connect.
        onServicesDiscovered(code, profile);
    }

    public void onServicesDiscovered(int code, BleGattProfile profile) {
        BleLogger.logDetail("dev_ code = " + code);
        // Codes other than REQUEST_SUCCESS skip the search, but connecting is still cleared below so a retry can
        // start.
        if (code == Constants.REQUEST_SUCCESS) {
            // The flag mask picks which search runs, and options must already be set because it is
            // read without a null check.
            if (ScaleFeatures.Flags.usesNotifyHandshake(options.getFlagMask())) {
                GattServiceFinder.findNotifyServices(profile, this);
            } else {
                GattServiceFinder.findServices(profile, this);
            }
        }
        connecting = false;
    }

    @Override
    public void onWritableCharacteristic(UUID servicesUUID,
                                         UUID characterUUID) {
        BleLogger.log("发现可写特征值 curentDevice " + (currentDevice == null ? " is null " : currentDevice.getAddress()));
        // Nothing is sent when no device is current, for example after a disconnect status cleared
        // it.
        if (currentDevice == null) {
            return;
        }
        this.serviceUuid = servicesUUID;
        this.characteristicUuid = characterUUID;
        connecting = false;
        // This mask is derived from the device name, not from options. The user-data and
        // stored-data sends use it, while the Wi-Fi check uses the options' own mask.
        int flagMask = AddressHasher.flagMaskOf(currentDevice.getName());
        // options.getTimeout() chooses the first exchange. A value of 0 sends Wi-Fi info to a
        // Wi-Fi scale with a configured name and user data otherwise, 2 requests stored data, and
        // any other value sends nothing.
        if (options.getTimeout() == 0) {
            if(ScaleFeatures.Flags.isWifiScale(options.getFlagMask()) && !TextUtils.isEmpty(options.getName()) ){
                new je.ProtocolSender.Builder()
                    .setDevice(currentDevice)
                    .setServiceUuid(servicesUUID)
                    .setCharacteristicUuid(characterUUID)
                    .setClient(bleClient)
                    .setNameAndAddress(options.getName(),options.getAddress())
                    .build()
                    .setImmediate(false)
                    .setCallback(new je.ProtocolCallback() {
                        @Override
                        public void onComplete() {
                            // Success and failure alike report onDisconnected to connectCallback.
                            if(connectCallback != null){
                                connectCallback.onDisconnected();
                            }
                        }

                        @Override
                        public void onFailed() {
                            if(connectCallback != null){
                                connectCallback.onDisconnected();
                            }
                        }
                    }).sendWifiInfo();
            }else {
                new je.ProtocolSender.Builder()
                        .setDevice(currentDevice)
                        .setServiceUuid(servicesUUID)
                        .setCharacteristicUuid(characterUUID)
                        .setClient(bleClient)
                        .setUnit(options.getUnit())
                        .setFlagMask(flagMask)
                        .setUserModel(userModel)
                        .build()
                        .setImmediate(AddressHasher.isImmediate(flagMask))
                        .sendUserData();
            }
        }else if (options.getTimeout() == 2){
            new je.ProtocolSender.Builder()
                    .setDevice(currentDevice)
                    .setServiceUuid(servicesUUID)
                    .setCharacteristicUuid(characterUUID)
                    .setClient(bleClient)
                    .setUnit(options.getUnit())
                    .setFlagMask(flagMask)
                    .setUserModel(userModel)
                    .build()
                    .setImmediate(false)
                    .requestStoredData();
        }

    }

    @Override
    public void onNotifyReady(UUID servicesUUID, UUID characterUUID) {
        if (currentDevice == null) {
            return;
        }
        connecting = false;
        // The flag mask is read again for each packet, so a mask changed later by
        // onFlagMaskChanged or startWeighing reroutes later packets.
        bleClient.notify(currentDevice.getAddress(), servicesUUID,
            characterUUID, new BleNotifyResponse() {
                @Override
                public void onNotify(UUID service, UUID character, byte[] value) {
                    BleLogger.log("connected  mac = " + currentDevice.getAddress() + " value = " + ByteUtils.bytesToHex(value));
                    if(ScaleFeatures.Flags.usesNotifyHandshake(options.getFlagMask())) {
                        dispatcher.dispatchNotifyData(value);
                    }else if(ScaleFeatures.Flags.isWifiScale(options.getFlagMask())){
                        dispatcher.dispatchWifiData(options,value,currentDevice);
                    } else {
                        // The battery field is -1 here and in readSoftwareVersion, and readBattery
                        // is the only place that fills in a real level.
                        DeviceInfo deviceInfo = new DeviceInfo(currentDevice.getAddress(),currentDevice.getName(),-1);
                        dispatcher.dispatchData(value,deviceInfo);
                    }
                }

                @Override
                public void onResponse(int code) {
                    // Only logs the subscription result, and a failed subscribe is not acted on.
                    BleLogger.log("reciveDataCode--------- " + code);
                }
            });
        // Handshake scales keep these UUIDs for later commands and are sent a handshake right
        // after the subscription is requested.
        if (ScaleFeatures.Flags.usesNotifyHandshake(options.getFlagMask())) {
            serviceUuid = servicesUUID;
            characteristicUuid = characterUUID;
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(servicesUUID)
                .setCharacteristicUuid(characterUUID)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .handshake();
        }
    }

    @Override
    public void sendPendingCommand() {
        // Uses the UUIDs stored by the characteristic callbacks with immediate set to true. If no
        // characteristic has been found yet, null UUIDs are passed on.
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(true)
                .send();
        }
    }

    public void setOptions(BleOptions options) {
        this.options = options;
    }

    public void setConnectCallback(ScaleDeviceApi.ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public void setWorkStateListener(le.WorkStateListener workStateListener) {
        this.workStateListener = workStateListener;
    }

    public void startWeighing() {
        if (options != null) {
            // Overwrites the mask with 19 before sending, so this command, later commands and
            // notification routing all use it. The send below also needs options to be set.
            options.setFlagMask(19);
        }
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(true)
                .startWeighing();
        }
    }

    public void setUnitType(PPUnitType unit) {
        if (currentDevice != null) {
            // The new unit travels only in sendUnit. options keeps its previous unit, and that is
            // what the builder receives here and in later commands.
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .sendUnit(unit);
        }
    }

    @Override
    public void onFlagMaskChanged(int flagMask) {
        // While suspended, neither the mask nor the connection is touched.
        if (suspended) {
            return;
        }
        if (options != null) {
            options.setFlagMask(flagMask);
        }
        // A known but disconnected device is reconnected with the stored connectCallback, subject
        // to connectDevice's connecting guard.
        if (currentDevice != null && !isConnected(currentDevice.getAddress())) {
            connectDevice(currentDevice, connectCallback);
        }
    }

    public boolean isDeviceConnected() {
        boolean isConnected = false;
        // Returns false when either the client or the current device is missing, and otherwise
        // applies the same status test as isConnected.
        if (bleClient != null && currentDevice != null) {
            BleLogger.log(" address =  " + currentDevice.getAddress() + "connect state " + bleClient.getConnectStatus(currentDevice.getAddress()));
            if (bleClient.getConnectStatus(currentDevice.getAddress()) == Constants.STATUS_DEVICE_CONNECTED) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        }
        return isConnected;
    }

    public void stopWeighing() {
        if (currentDevice != null) {
            // stopWeighing, tareScale, calibrateScale, resetScale, sendDeviceName and
            // sendWifiConfig share this shape: they act only with a current device and go out with
            // immediate false through the commands() helper.
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .stopWeighing();
        }
    }

    public void tareScale() {
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .tare();
        }
    }

    public void calibrateScale() {
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .calibrate();
        }
    }

    public void resetScale() {
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .reset();
        }
    }

    public void setUserModel(PPUserModel userModel) {
        this.userModel = userModel;
    }

    public void sendDeviceName(String userId) {
        if (currentDevice != null) {
            // The userId argument is what is sent as the device name.
            new je.ProtocolSender.Builder()
                .setDevice(currentDevice)
                .setServiceUuid(serviceUuid)
                .setCharacteristicUuid(characteristicUuid)
                .setClient(bleClient)
                .setUnit(options.getUnit())
                .setFlagMask(options.getFlagMask())
                .build()
                .setImmediate(false)
                .commands()
                .sendDeviceName(userId);
        }
    }

    @Override
    public void readBattery(UUID service, UUID characteristic) {
        // The response code is ignored, and the bytes are turned into hex and parsed as the
        // battery level whatever the outcome.
        bleClient.read(currentDevice.getAddress(), service, characteristic, new BleReadResponse() {
            @Override
            public void onResponse(int i, byte[] bytes) {
                String batteryStr = ByteUtils.bytesToHex(bytes);
                BleLogger.log("batteryRead = " + batteryStr);
                int battery = DataParser.hexToInt(batteryStr);
                DeviceInfo deviceInfo = new DeviceInfo(currentDevice.getAddress(),currentDevice.getName(),battery);
                dispatcher.dispatchBattery(deviceInfo);
            }
        });
    }

    @Override
    public void readSoftwareVersion(UUID service, UUID characteristic) {
        bleClient.read(currentDevice.getAddress(), service, characteristic, new BleReadResponse() {
            @Override
            public void onResponse(int i, byte[] bytes) {
                String softWareReaviseerHex = ByteUtils.bytesToHex(bytes);
                // The version label is parsed from the raw bytes, and the hex form is only logged.
                String softWareReaviseer = DataParser.toVersionString(bytes);
                BleLogger.log("softWareRevisionRead = " + softWareReaviseerHex + " version = " + softWareReaviseer);
                DeviceInfo deviceInfo = new DeviceInfo(currentDevice.getAddress(),currentDevice.getName(),-1);
                deviceInfo.setLabel(softWareReaviseer);
                dispatcher.dispatchSoftwareVersion(deviceInfo);
            }
        });
    }

    @Override
    public void notifyStateChanged(){
        if(connectCallback != null){
            connectCallback.onStateChanged();
        }
    }

    // 发送wifi配置信息
    public void sendWifiConfig(String wifi) {
        if (currentDevice != null) {
            new je.ProtocolSender.Builder()
                    .setDevice(currentDevice)
                    .setServiceUuid(serviceUuid)
                    .setCharacteristicUuid(characteristicUuid)
                    .setClient(bleClient)
                    .setUnit(options.getUnit())
                    .setFlagMask(options.getFlagMask())
                    .build()
                    .setImmediate(false)
                    .commands()
                    .sendWifiConfig(wifi);
        }
    }

    @Override
    public void disconnect() {
        if (currentDevice != null) {
            BleLogger.log("disconnect device start");
            // Within this class currentDevice only takes devices that passed connectDevice's name
            // check, so getName() is not empty here. These three names and Wi-Fi scales get a
            // protocol disconnect command, and the others are dropped through the client after a
            // delay.
            if (currentDevice.getName().equals("Health Scale5")
                    || currentDevice.getName().equals("Health Scale6")
                    || ScaleFeatures.Flags.isWifiScale(options.getFlagMask()) || currentDevice.getName().equals("Kitchen Scale")) {
                disconnectWifi();
            } else {
                scheduleDisconnect();
            }
        } else {
            // With no device there is nothing to drop, so only the connect guard is reset.
            connecting = false;
        }
    }

    public void scheduleDisconnect() {
        if (currentDevice != null) {
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one. currentDevice is checked again after the 300 delay, since a
            // status callback may have cleared it in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentDevice != null) {
                        bleClient.disconnect(currentDevice.getAddress());
                    }
                }
            }, 300);
        } else {
            connecting = false;
        }
    }

    public void disconnectWifi() {
        if (currentDevice != null) {
            BleLogger.log("disconnect wifi device start");
            // Unlike the other commands, no unit or flag mask is set on this builder, and the
            // disconnect goes out with immediate true.
            new je.ProtocolSender.Builder()
                    .setDevice(currentDevice)
                    .setServiceUuid(serviceUuid)
                    .setCharacteristicUuid(characteristicUuid)
                    .setClient(bleClient)
                    .build()
                    .setImmediate(true)
                    .disconnect();
        }
    }
}
