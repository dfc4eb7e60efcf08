// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
// There is no operator network to sign in through here, so verify() reports a failure.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {
    private static UiSettings sUiSettings;
    private static LandUiSettings sLandUiSettings;

    public static void setUiSettings(UiSettings uiSettings) {
        sUiSettings = uiSettings;
    }

    public static void setLandUiSettings(LandUiSettings landUiSettings) {
        sLandUiSettings = landUiSettings;
    }

    /** Starts one-click sign-in; answers onFailure (no operator network here) on the main thread. */
    public static void verify(final VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(6119140, "一键登录不可用，请使用验证码登录"));
            }
        });
    }
}
