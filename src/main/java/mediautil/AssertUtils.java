/*
 * Thin static wrappers that pass each check or warning to media3's Assertions or Log, taking the
 * message first and handing it on after the condition.
 */
package mediautil;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

/** media3's Assertions and Log checks under the name the copied media code calls them by. */
public final class AssertUtils {
    private AssertUtils() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void checkArgument(String message, boolean expression) {
        Assertions.checkArgument(expression, message);
    }

    /**
     * A false expression throws IllegalStateException with the message, where checkArgument throws
     * IllegalArgumentException.
     */
    public static void checkState(String message, boolean expression) {
        Assertions.checkState(expression, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
