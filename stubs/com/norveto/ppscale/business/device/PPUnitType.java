// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package com.norveto.ppscale.business.device;

/**
 * 称重单位
 */
public enum PPUnitType {
    Unit_KG
}
