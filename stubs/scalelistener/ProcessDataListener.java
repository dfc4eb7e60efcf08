// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package scalelistener;

import app.scale.BodyBaseModel;
import app.scale.DeviceInfo;

/**
 * 过程数据（未锁定）回调
 */
public interface ProcessDataListener {
    void monitorProcessData(BodyBaseModel bodyModel, DeviceInfo deviceInfo);
}
