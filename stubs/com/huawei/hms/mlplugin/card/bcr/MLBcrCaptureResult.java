// Stand-in for the Huawei ML Kit bank-card capture plugin (com.huawei.hms.mlplugin.card.bcr), which the registry does not serve: only the members the app calls.
package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;

/** What a bank-card scan read: the picture, the issuing bank and the card number. */
public class MLBcrCaptureResult {
    private final Bitmap originalBitmap;
    private final String issuer;
    private final String number;

    public MLBcrCaptureResult(Bitmap originalBitmap, String issuer, String number) {
        this.originalBitmap = originalBitmap;
        this.issuer = issuer;
        this.number = number;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getNumber() {
        return number;
    }
}
