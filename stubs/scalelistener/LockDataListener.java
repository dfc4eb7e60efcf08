// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package scalelistener;

import app.scale.BodyModel;
import app.scale.DeviceInfo;

/**
 * 锁定数据回调
 */
public interface LockDataListener {
    void monitorLockData(BodyModel bodyModel, DeviceInfo deviceInfo);
}
