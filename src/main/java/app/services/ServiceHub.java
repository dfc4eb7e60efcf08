package app.services;

import android.annotation.SuppressLint;
import android.content.Context;

import wb.AppContextImpl;

public abstract class ServiceHub {
    @SuppressLint("StaticFieldLeak")
    public static ServiceHub instance = null;

    public static ServiceHub getInstance() {
        return instance;
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        instance = new AppContextImpl(appContext);
    }

    /**
     * Give back an implement object by the Class object
     *
     * @param tClass the Class object
     * @param <T>    Class type
     */
    public abstract <T> T getService(Class<T> tClass);

    /**
     * Getting the context of the application
     */
    public abstract Context getContext();
}
