// Stand-in for an internal of the PP scale SDK (no public coordinates): the exception logger the
// app calls, written from its callers.
package cd;

import android.util.Log;

public class ExceptionLogger {

    /**
     * 记录异常（含堆栈），不再抛出
     */
    public static void log(Throwable t) {
        Log.e("ExceptionLogger", String.valueOf(t), t);
    }
}
