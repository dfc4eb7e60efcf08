// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package tc;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

/**
 * 连接状态监听，加上秤的指令回调
 */
public abstract class ConnectStatusListener extends BleConnectStatusListener {

    public abstract void sendPendingCommand();

    public abstract void onFlagMaskChanged(int flagMask);

    public abstract void notifyStateChanged();

    public abstract void disconnect();
}
