// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package me;

public class ScaleFeatures {

    /**
     * flagMask 的功能位
     */
    public static class Flags {
        public static final int HANDSHAKE = 0x10;
        public static final int WIFI = 0x40;

        // 通过 notify 特征握手的秤
        public static boolean usesNotifyHandshake(int flagMask) {
            return (flagMask & HANDSHAKE) != 0;
        }

        // Wi-Fi 秤
        public static boolean isWifiScale(int flagMask) {
            return (flagMask & WIFI) != 0;
        }
    }
}
