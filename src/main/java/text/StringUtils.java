package text;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Kotlin string helpers in the forms the callers use; each hands on to kotlin.text.StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** prefix followed by text. */
    public static String concat(String prefix, String text) {
        return prefix + text;
    }

    /** The label followed by the number (the number comes first in the call). */
    public static String concat(int value, String label) {
        return label + value;
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static boolean isEqual(String a, String b) {
        return Objects.equals(a, b);
    }
}
