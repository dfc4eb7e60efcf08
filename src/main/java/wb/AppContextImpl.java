package wb;

import android.content.Context;

import app.services.ServiceHub;

/**
 * The ServiceHub that {@link ServiceHub#init(Context)} creates: it holds the application context and
 * gives back the system service of the asked class.
 */
public class AppContextImpl extends ServiceHub {
    public Context context;

    public AppContextImpl(Context context) {
        this.context = context;
    }

    /**
     * The system service of this class (e.g. ConnectivityManager.class), or null if there is none
     */
    @Override
    public <T> T getService(Class<T> tClass) {
        return context.getSystemService(tClass);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
