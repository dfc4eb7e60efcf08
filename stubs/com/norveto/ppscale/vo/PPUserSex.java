// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package com.norveto.ppscale.vo;

/**
 * 用户性别
 */
public enum PPUserSex {
    PPUserSexFemal,
    PPUserSexMale
}
