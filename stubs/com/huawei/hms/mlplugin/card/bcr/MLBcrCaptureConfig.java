// Stand-in for the Huawei ML Kit bank-card capture plugin (com.huawei.hms.mlplugin.card.bcr), which the registry does not serve: only the members the app calls.
package com.huawei.hms.mlplugin.card.bcr;

/** Which results a scan returns and the screen orientation of the scan page. */
public class MLBcrCaptureConfig {
    private final int resultType;
    private final int orientation;

    private MLBcrCaptureConfig(int resultType, int orientation) {
        this.resultType = resultType;
        this.orientation = orientation;
    }

    public int getResultType() {
        return resultType;
    }

    public int getOrientation() {
        return orientation;
    }

    public static class Factory {
        private int resultType;
        private int orientation;

        public Factory setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        public Factory setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig(resultType, orientation);
        }
    }
}
