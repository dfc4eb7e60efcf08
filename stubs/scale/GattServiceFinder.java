// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package scale;

import android.bluetooth.BluetoothGattCharacteristic;

import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.UUID;

/**
 * 在发现的服务里找秤的特征值，交给 GattCallback
 */
public class GattServiceFinder {

    public static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    /**
     * 普通秤：可写特征值、notify 特征值、电量与固件版本
     */
    public static void findServices(BleGattProfile profile, GattCallback callback) {
        if (profile == null) {
            return;
        }
        for (BleGattService service : profile.getServices()) {
            for (BleGattCharacter character : service.getCharacters()) {
                int property = character.getProperty();
                if (BATTERY_LEVEL.equals(character.getUuid())) {
                    callback.readBattery(service.getUUID(), character.getUuid());
                } else if (SOFTWARE_REVISION.equals(character.getUuid())) {
                    callback.readSoftwareVersion(service.getUUID(), character.getUuid());
                } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    callback.onNotifyReady(service.getUUID(), character.getUuid());
                } else if ((property & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    callback.onWritableCharacteristic(service.getUUID(), character.getUuid());
                }
            }
        }
    }

    /**
     * 握手秤：只找 notify 特征值，它同时是指令的写入目标
     */
    public static void findNotifyServices(BleGattProfile profile, GattCallback callback) {
        if (profile == null) {
            return;
        }
        for (BleGattService service : profile.getServices()) {
            for (BleGattCharacter character : service.getCharacters()) {
                if ((character.getProperty() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    callback.onNotifyReady(service.getUUID(), character.getUuid());
                    return;
                }
            }
        }
    }
}
