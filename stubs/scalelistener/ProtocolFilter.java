// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package scalelistener;

import callback.ConfigStateListener;

/**
 * 数据过滤：把秤的过程数据、锁定数据、设备信息和配网结果交给各自的监听
 */
public class ProtocolFilter {

    public ProcessDataListener processDataListener;
    public LockDataListener lockDataListener;
    public DeviceInfoListener deviceInfoListener;
    public ConfigStateListener configStateListener;

    public void setProcessDataListener(ProcessDataListener processDataListener) {
        this.processDataListener = processDataListener;
    }

    public void setLockDataListener(LockDataListener lockDataListener) {
        this.lockDataListener = lockDataListener;
    }

    public void setDeviceInfoListener(DeviceInfoListener deviceInfoListener) {
        this.deviceInfoListener = deviceInfoListener;
    }

    public void setConfigStateListener(ConfigStateListener configStateListener) {
        this.configStateListener = configStateListener;
    }
}
