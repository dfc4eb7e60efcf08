// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package me;

import java.util.HashSet;
import java.util.Set;

/**
 * 由设备名得出 flagMask
 */
public class AddressHasher {

    public static final int NORMAL = 0x0F;//普通模式
    public static final int IMMEDIATE = 0x20;

    public static class DeviceNames {
        // 不连接的设备名（此替身为空）
        public static final Set<String> ignoredNames = new HashSet<>();
    }

    // 此替身只认普通模式
    public static int flagMaskOf(String deviceName) {
        return NORMAL;
    }

    // 指令是否立即发送
    public static boolean isImmediate(int flagMask) {
        return (flagMask & IMMEDIATE) != 0;
    }
}
