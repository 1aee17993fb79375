/*
 * Rejects a negative long argument with an exception naming its role and value; otherwise returns
 * it unchanged.
 */
package app.compat;

/** Argument check used by BitmapUtils.binaryGcd. */
public final class LogFragment {
    private LogFragment() {
    }

    public static long checkNonNegative(long x, String role) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
