// Stand-in for an internal of the PP scale SDK (no public coordinates): the byte helpers the app
// calls, written from their callers.
package cd;

public class ByteUtils {

    /**
     * 十六进制文本，不带空格（如 "5A01"），可再按十六进制解析；null 得 ""
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(String.format("%02X", b & 0xff));
            }
        }
        return builder.toString();
    }

    /**
     * 调试用十六进制文本，字节间以空格分隔（如 "5A 01"）；null 得 ""
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) builder.append(' ');
                builder.append(String.format("%02X", bytes[i] & 0xff));
            }
        }
        return builder.toString();
    }

    /**
     * 取 data[from..to]，两端都包含；to &lt; from 得空数组
     */
    public static byte[] subBytes(byte[] data, int from, int to) {
        int size = Math.max(0, to - from + 1);
        byte[] result = new byte[size];
        System.arraycopy(data, from, result, 0, size);
        return result;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * 拷贝一份；null 得 null
     */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
