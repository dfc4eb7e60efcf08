// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package ne;

import android.util.Log;

public class BleLogger {
    public static final String TAG = "PPBle";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDetail(String msg) {
        Log.v(TAG, msg);
    }
}
