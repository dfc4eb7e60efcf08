// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls.
package ne;

import java.nio.charset.StandardCharsets;

public class DataParser {

    /**
     * 十六进制文本转 int；空文本得 0
     */
    public static int hexToInt(String hex) {
        if (hex == null || hex.trim().isEmpty()) {
            return 0;
        }
        return Integer.parseInt(hex.trim(), 16);
    }

    /**
     * 固件版本：ASCII 文本
     */
    public static String toVersionString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }
}
