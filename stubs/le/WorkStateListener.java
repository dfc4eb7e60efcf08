// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package le;

import com.norveto.ppscale.business.state.PPBleWorkState;

/**
 * 蓝牙工作状态回调
 */
public interface WorkStateListener {
    void monitorBluetoothWorkState(PPBleWorkState state);
}
