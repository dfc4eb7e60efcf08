// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package com.norveto.ppscale.business.state;

/**
 * 系统蓝牙开关状态
 */
public enum PPBleSwitchState {
    PPBleSwitchStateOff,
    PPBleSwitchStateOn
}
