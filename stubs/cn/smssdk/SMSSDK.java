// Stand-in for Mob SMSSDK (cn.smssdk), which the registry does not serve: only the members the app
// calls. No SMS is sent: a code request is reported as sent and a submitted code as verified, to
// every registered handler on the main thread, so the app's own flow runs on.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            if (handler != null && !HANDLERS.contains(handler)) {
                HANDLERS.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.remove(handler);
        }
    }

    /** Asks for a code for this phone (tempCode: the SMS template). Reported as sent. */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        report(EVENT_GET_VERIFICATION_CODE, country, phone);
    }

    /** Checks the code the user typed for this phone. Reported as verified. */
    public static void submitVerificationCode(String country, String phone, String code) {
        report(EVENT_SUBMIT_VERIFICATION_CODE, country, phone);
    }

    private static void report(final int event, String country, String phone) {
        final HashMap<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        final List<EventHandler> handlers;
        synchronized (HANDLERS) {
            handlers = new ArrayList<>(HANDLERS);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler h : handlers) {
                    h.afterEvent(event, RESULT_COMPLETE, data);
                }
            }
        });
    }
}
