package app.load.util;

import android.os.Looper;

/**
 * Glide's Util internals: the shared hex buffer of a SHA-256 key (BUFFER, 64 chars), the hex digits,
 * and assertMainThread.
 */
public final class HexUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexUtils() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
