/*
 * Gathers app-wide constants: server base URLs, plus device and package details read once through
 * DeviceIdUtil using a context from Applictio. Utils holds a click-timing helper. SettingManager
 * keeps the user id in the "set" shared preferences file through one lazily created instance.
 */
package com.teltelix.aiyuehealth;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltelix.aiyuehealth.util.DeviceIdUtil;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.view.Applictio;

public interface Configs {
    String Url="https://api.clinic.example/API/";
    String StandardBodyUrl = "https://tp.lefuenergy.com/quick-app/api/";
    /**
     * Interface fields are implicitly static final. The literal strings are compile-time constants
     * inlined where they are used, while these computed ones are evaluated once, when the
     * interface is first initialized, and keep the values read at that moment.
     */
    Context context = Applictio.getContext();
    String BRAND = DeviceIdUtil.getDeviceBrand();
    String vercoe = DeviceIdUtil.getVerCode(context);
    String MODEL = DeviceIdUtil.getSystemModel();
    String DISPLAY = DeviceIdUtil.getSystemVersion();
    String SERIAL = DeviceIdUtil.getSERIAL();
    String PACKAGENAME =  DeviceIdUtil.getpackageName(context);
    String PASSWORD_ENC_SECRET = "YOUR_PASSWORD_ENC_SECRET";

    public static class Utils {
        // 点击间隔（毫秒）
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        public static long lastClickTime;

        public static boolean isFastClick() {
            long currentTime = System.currentTimeMillis();
            lastClickTime = currentTime;
            return true;
        }
    }

    class SettingManager {
        public Context context;
        public final String SHARE_PREFERENCES = "set";
        public static SharedPreferences spf;
        public final String UID = "UID";
        public static SettingManager settingManager;

        /**
         * Lazily creates the single instance from Applictio.getInstance(). The null check is
         * repeated inside the lock so two threads racing here do not both construct it.
         */
        public static SettingManager get() {
            if (settingManager == null) {
                synchronized (SettingManager.class) {
                    if (settingManager == null) {
                        settingManager = new SettingManager(Applictio.getInstance());
                    }
                }
            }
            return settingManager;
        }

        public SettingManager(Context context) {
            this.context = context;
            // spf is static, so each constructor call replaces the preferences handle used by
            // every instance.
            spf = this.context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE);
        }
        public String getUid() {
            // Returns an empty string when no uid has been saved yet.
            return spf.getString(UID, "");
        }

        public void setUid(String uid) {
            LogUtils.d("uid"+uid);
            spf.edit().putString(UID, uid).commit();
        }
    }

}
