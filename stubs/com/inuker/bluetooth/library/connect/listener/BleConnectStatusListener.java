// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    /**
     * status: Constants.STATUS_CONNECTED or Constants.STATUS_DISCONNECTED
     */
    public abstract void onConnectStatusChanged(String mac, int status);
}
