// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.model;

import java.util.List;

/**
 * 连接成功后发现的服务
 */
public class BleGattProfile {
    public List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
