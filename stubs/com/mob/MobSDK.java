// Stand-in for MobSDK (com.mob), which the registry does not serve: only the members the app calls.
package com.mob;

import android.content.Context;

/** Start-up of the Mob services (SMS code, one-click sign-in); nothing to set up here. */
public class MobSDK {
    private static Context sContext;
    private static boolean sPolicyGranted;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Records whether the user accepted the privacy policy. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        sPolicyGranted = granted;
    }
}
