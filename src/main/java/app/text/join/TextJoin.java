package app.text.join;

/** Joins texts: concat(a, b) = a + b; prefixed(value, prefix) = prefix + value; join(a, b) = a + b. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object first, String second) {
        return first + second;
    }
}
