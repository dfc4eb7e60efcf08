/*
 * Receives GATT search results: characteristics to read battery and software version from, one to
 * subscribe to, and one to write to.
 */
package scale;

import java.util.UUID;

public interface GattCallback {
    void readBattery(UUID service,UUID character);
    void readSoftwareVersion(UUID service,UUID character);
    void onNotifyReady(UUID servicesUUID, UUID characterUUID);
    void onWritableCharacteristic(UUID servicesUUID, UUID characterUUID);
}
