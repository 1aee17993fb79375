package app.util;

/** Array look-ups (kotlin ArraysKt.contains): whether [array] holds [value] (equals; null-safe). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(Object value, Object[] array) {
        for (Object element : array) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
