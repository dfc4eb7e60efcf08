// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package scalelistener;

import com.norveto.ppscale.business.state.PPBleSwitchState;

/**
 * 系统蓝牙开关与蓝牙工作状态回调
 */
public abstract class BleStateListener implements le.WorkStateListener {
    public abstract void monitorBluetoothSwitchState(PPBleSwitchState state);
}
