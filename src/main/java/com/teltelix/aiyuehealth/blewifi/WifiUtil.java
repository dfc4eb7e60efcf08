/*
 * Reads the current Wi-Fi state through one shared instance that holds the system Wi-Fi and
 * connectivity services. getInstance creates that instance on first use, and every later caller
 * shares the same managers.
 */
package com.teltelix.aiyuehealth.blewifi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 当前 Wi-Fi 连接的状态、名称与频段
 */
public class WifiUtil {
    public static WifiUtil wifiUtil;
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;

    public WifiUtil(Context context) {
        // The services come from the application context, so the static instance keeps no
        // reference to the activity that created it.
        Context app = context.getApplicationContext();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiUtil getInstance(Activity activity) {
        if (wifiUtil == null) {
            synchronized (WifiUtil.class) {
                if (wifiUtil == null) wifiUtil = new WifiUtil(activity);
            }
        }
        return wifiUtil;
    }

    // 是否连着 Wi-Fi
    public boolean isWifiConnect() {
        if (connectivityManager == null) return false;
        // Returns true only when a Wi-Fi network is actually connected, not merely available.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    // 当前 Wi-Fi 名称（去掉引号），取不到为 null
    public String getCurrentSSID() {
        if (wifiManager == null) return null;
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) return null;
        String ssid = info.getSSID();
        // The system reports a readable name wrapped in double quotes, so a reported "Home" in
        // quotes becomes Home. A name without quotes is returned unchanged.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    // 当前 Wi-Fi 是否在 2.4 GHz 频段
    public boolean is2_4GFrequency() {
        if (wifiManager == null) return false;
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) return false;
        int frequency = info.getFrequency();
        // getFrequency is in MHz, so a 2437 MHz channel counts as 2.4 GHz and a 5180 MHz channel
        // does not.
        return frequency > 2400 && frequency < 2500;
    }
}
