package text;

/**
 * String building in the forms the callers use (the shrinker's shared helpers for "a" + b + "c").
 */
public final class Strings {
    private Strings() {
    }

    /** A builder that already holds a, b and c, for the caller to append more. */
    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** a, b and c joined. */
    public static String concat(String a, String b, Object c) {
        return a + b + c;
    }
}
