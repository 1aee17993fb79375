package app.helper;

/**
 * String concatenation as the compiled code calls it (each piece as String.valueOf would write it, null as "null").
 */
public final class AppendHelper {
    private AppendHelper() {
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String append(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends each piece to the builder and returns it. */
    public static StringBuilder append(StringBuilder builder, Object... pieces) {
        for (Object piece : pieces) {
            builder.append(piece);
        }
        return builder;
    }
}
