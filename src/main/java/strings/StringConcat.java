package strings;

/**
 * String concatenation in the forms the callers use.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix followed by text. */
    public static String concat(String prefix, String text) {
        return prefix + text;
    }

    /** prefix followed by text, built in the given builder. */
    public static String concat(String prefix, String text, StringBuilder builder) {
        builder.append(prefix);
        builder.append(text);
        return builder.toString();
    }

    /** The label followed by the number (the number comes first in the call). */
    public static String concat(int value, String label) {
        return label + value;
    }
}
