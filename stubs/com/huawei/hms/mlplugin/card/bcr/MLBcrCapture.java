// Stand-in for the Huawei ML Kit bank-card capture plugin (com.huawei.hms.mlplugin.card.bcr), which the registry does not serve: only the members the app calls.
// There is no camera scanner here: every capture reports onFailure, and the card is typed in.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class MLBcrCapture {
    private final MLBcrCaptureConfig config;

    MLBcrCapture(MLBcrCaptureConfig config) {
        this.config = config;
    }

    /** Starts a scan; the outcome comes back through the callback on the main thread. */
    public void captureFrame(Context context, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, null);
            }
        });
    }

    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
