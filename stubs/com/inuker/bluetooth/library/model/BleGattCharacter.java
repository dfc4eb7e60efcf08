// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {
    public UUID uuid;
    // BluetoothGattCharacteristic.PROPERTY_* bits
    public int property;

    public BleGattCharacter(UUID uuid, int property) {
        this.uuid = uuid;
        this.property = property;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getProperty() {
        return property;
    }
}
