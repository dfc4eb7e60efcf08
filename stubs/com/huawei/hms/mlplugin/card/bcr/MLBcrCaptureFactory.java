// Stand-in for the Huawei ML Kit bank-card capture plugin (com.huawei.hms.mlplugin.card.bcr), which the registry does not serve: only the members the app calls.
package com.huawei.hms.mlplugin.card.bcr;

/** Hands out bank-card capturers. */
public class MLBcrCaptureFactory {
    private static final MLBcrCaptureFactory INSTANCE = new MLBcrCaptureFactory();

    public static MLBcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    public MLBcrCapture getBcrCapture(MLBcrCaptureConfig config) {
        return new MLBcrCapture(config);
    }
}
