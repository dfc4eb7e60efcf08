/*
 * Describes one scale device: its name, type, MAC address, code and label, plus addressKey, which
 * AddressHasher computes from the address. The constructor and setMacAddress both recompute
 * addressKey, so it matches the address they set.
 */
package app.scale;

import hashing.AddressHasher;

public class DeviceInfo {

    public int deviceType;

    public String deviceName;

    public String macAddress;

    public int code;
    public String label;

    /**
     * No setter exists for this; assigning the public macAddress field directly does not update
     * it.
     */
    public String addressKey;

    public DeviceInfo (String ppDeviceName, String ppMacAddress, int ppDeviceType) {
        this.deviceName = ppDeviceName;
        this.macAddress = ppMacAddress;
        this.deviceType = ppDeviceType;
        this.addressKey = AddressHasher.hash(this.macAddress);
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int ppDeviceAtype) {
        this.deviceType = ppDeviceAtype;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String ppDeviceName) {
        this.deviceName = ppDeviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String ppMacAddress) {
        this.macAddress = ppMacAddress;
        this.addressKey = AddressHasher.hash(this.macAddress);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int ppCode) {
        this.code = ppCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String ppLabel) {
        this.label = ppLabel;
    }

    public String getAddressKey() {
        return addressKey;
    }
}
