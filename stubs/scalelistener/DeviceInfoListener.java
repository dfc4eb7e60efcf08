// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package scalelistener;

import app.scale.DeviceInfo;

/**
 * 电量与固件版本回调
 */
public interface DeviceInfoListener {
    void batteryPower(DeviceInfo deviceInfo);

    void softwareRevision(DeviceInfo deviceInfo);
}
