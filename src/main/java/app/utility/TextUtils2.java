package app.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** hashText: lower-case hex SHA-256 of a string's UTF-8 bytes (null when it can't be computed); orEmpty. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static String hashText(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
