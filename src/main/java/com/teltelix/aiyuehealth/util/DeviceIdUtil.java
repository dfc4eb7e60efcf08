/*
 * Reads device and installed-package facts from Android system APIs and returns each one as a
 * string. The static methods keep no state and can be called in any order. Missing values come
 * back as fallbacks: an empty string for a null ANDROID_ID or an unknown package, and
 * Build.UNKNOWN when reading the serial is refused.
 */
package com.teltelix.aiyuehealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Device and app details that registration sends (Configs reads them once).
 */
public class DeviceIdUtil {

    // 设备标识：IMEI 已不对普通应用开放，这里用 ANDROID_ID
    public static String getIMEI(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null here, so callers get an empty string instead of null.
        return id == null ? "" : id;
    }

    // 手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 系统版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 序列号：无权限读取时为 Build.UNKNOWN
    public static String getSERIAL() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    // 版本号 versionCode
    public static String getVerCode(Context context) {
        try {
            // Flags 0 are enough because only versionCode is read from the app's own package; if
            // the lookup fails, the caller gets an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // 包名
    public static String getpackageName(Context context) {
        return context.getPackageName();
    }
}
