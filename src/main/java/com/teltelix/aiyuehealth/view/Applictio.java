package com.teltelix.aiyuehealth.view;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application (named in the manifest). It keeps itself in a static field in onCreate, so
 * Configs and AutoReceiver can reach a context without one being passed in.
 */
public class Applictio extends Application {
    public static Applictio instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // 单例，onCreate 之前为 null
    public static Applictio getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
