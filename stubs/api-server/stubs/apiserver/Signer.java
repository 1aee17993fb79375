// Stand-in for the app's own API server (hosts *.example), which can't be had: the request signature.
package stubs.apiserver;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The signature the app puts in Api_sign (app/api/BaseApi.signParams, called from the request interceptor in
 * app/util2/StubHelper.kt): HMAC-MD5 with the key "YOUR_HMAC_KEY" over the Api_data JSON text, lowercase hex;
 * no Api_data (or an empty one) signs as "".
 */
public final class Signer {
    public static final String HMAC_KEY = "YOUR_HMAC_KEY";

    private Signer() {
    }

    /** The sign of an Api_data text, the way the app computes it (its text's bytes in the platform charset). */
    public static String sign(String apiData) {
        return sign(apiData, Charset.defaultCharset());
    }

    public static String sign(String apiData, Charset charset) {
        if (apiData == null) {
            return "";
        }
        String text = stripQuotes(apiData);
        if (text.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(HMAC_KEY.getBytes(charset), "HmacMD5"));
            return hex(mac.doFinal(text.getBytes(charset)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the given sign is the one the app makes for this Api_data (a missing sign counts as ""). */
    public static boolean verify(String apiData, String givenSign) {
        String given = givenSign == null ? "" : givenSign.trim().toLowerCase(java.util.Locale.ROOT);
        if (given.equals(sign(apiData))) {
            return true;
        }
        // The app hashes its text's bytes in its own platform charset: accept UTF-8 too when this JVM's differs.
        return !Charset.defaultCharset().equals(StandardCharsets.UTF_8) && given.equals(sign(apiData, StandardCharsets.UTF_8));
    }

    /** signParams trims quote characters from both ends of the text before hashing it. */
    private static String stripQuotes(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '"') {
            start++;
        }
        while (end > start && s.charAt(end - 1) == '"') {
            end--;
        }
        return s.substring(start, end);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
