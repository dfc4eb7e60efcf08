// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package callback;

import app.scale.DeviceInfo;

/**
 * 配网结果回调
 */
public interface ConfigStateListener {
    void monitorConfigState(String userIndex, DeviceInfo deviceInfo);
}
