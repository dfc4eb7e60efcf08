/*
 * Writes error and debug messages to Logcat under the shared TAG; a null message is logged as the
 * text "null".
 */
package com.teltelix.aiyuehealth.util;

import android.util.Log;

/**
 * Log output under one tag.
 */
public class LogUtils {
    public static String TAG = "aiyuehealth";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
