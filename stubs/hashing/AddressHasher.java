// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AddressHasher {

    /**
     * MAC 地址的 MD5（大写地址，十六进制小写）；空地址得 ""。
     */
    public static String hash(String address) {
        if (address == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(address.toUpperCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
