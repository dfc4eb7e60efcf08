// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package com.norveto.ppscale.business.state;

/**
 * 蓝牙工作状态
 */
public enum PPBleWorkState {
    PPBleWorkStateSearching,
    PPBleWorkStateConnecting,
    PPBleWorkStateConnected,
    PPBleWorkStateDisconnected,
    PPBleStateSearchCanceled,
    PPBleWorkSearchTimeOut
}
