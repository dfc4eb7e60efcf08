// Stand-in for UMeng Share (com.umeng.socialize), which the registry does not serve: only the
// members the app calls. Nothing is shared; results handed to it are dropped.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Passes a share screen's result back to the share SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
