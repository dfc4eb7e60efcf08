/*
 * A callback that receives one color picked from a bitmap, passed as an int.
 */
package com.teltelix.aiyuehealth.util;

/**
 * 从图片取色后的回调。
 */
public interface onBitmapGetColorListener {
    void getColorlinea(int color);
}
