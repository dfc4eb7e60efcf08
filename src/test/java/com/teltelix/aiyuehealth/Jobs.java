package com.teltelix.aiyuehealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/** What the job tests share: the backend stand-in, waiting for replies, a signed-in user, the next screen. */
public final class Jobs {
    private Jobs() {
    }

    /** Starts the backend stand-in once per test run; the app's clients follow the settings it sets. */
    public static String server() {
        return BackendServer.start();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where replies arrive) until the condition holds, for at most 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores what the start and LogeActivity store: the server address, the token and the identity. */
    public static void signIn(String token, String identity) {
        SharedPreferencesUtils.setParam(context(), "token", token);
        SharedPreferencesUtils.setParam(context(), "identity", identity);
        SharedPreferencesUtils.setParam(context(), "isFirst", false);
        SharedPreferencesUtils.setParam(context(), "Settrings", server()); // what SplashActivity stores at the start
    }

    /** A form POST to the backend stand-in, as the app's model sends one: "UserLogin?", key, value, ... */
    public static JsonObject post(String endpoint, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server() + "API/" + endpoint).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the backend (registering a patient first where the phone is new) and stores
     * what LogeActivity stores; returns the token. The seed holds a doctor 13900000001 and a
     * promoter 13900000002, both with password 123456.
     */
    public static String logIn(String phone, String password) {
        post("UserReg?", "MobileNo", phone, "PassWord", password, "RegID", "1");
        JsonObject login = post("UserLogin?", "MobileNo", phone, "PassWord", password, "Type", "1");
        String token = login.get("token").getAsString();
        int regID = login.get("regID").getAsInt();
        signIn(token, regID == 1 ? "患者" : regID == 2 ? "医生" : regID == 3 ? "推广员" : "患者推广员");
        return token;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        server();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a person sees the view: it and every parent are visible, and it is not 0-sized. */
    public static boolean shown(View view) {
        ShadowLooper.idleMainLooper();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Taps a control as a person would: it must be shown, and a text control must say what it does. */
    public static void tap(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!shown(view)) {
            throw new AssertionError(name + " is not shown");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() == 0) {
            throw new AssertionError(name + " has no word");
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

}
