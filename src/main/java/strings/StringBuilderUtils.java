package strings;

/**
 * Message building helpers around StringBuilder. Parameter order follows the callers: where a
 * value comes before its prefix, the result still reads prefix + value + suffix.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** prefix + value + suffix. */
    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + middle + last. */
    public static String wrap(Object value, String prefix, String middle, Object last) {
        return prefix + value + middle + last;
    }

    /** prefix + value + suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return wrap(value, prefix, suffix);
    }

    /** The parts joined in order, null as "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** prefix + value + suffix, as a builder for more appends. */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /** prefix + first + middle + second. */
    public static String join(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    /** Appends the parts to the builder in order. */
    public static void appendAll(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
    }

    /** The builder's text followed by the parts. */
    public static String build(StringBuilder sb, Object... parts) {
        appendAll(sb, parts);
        return sb.toString();
    }

    /** The builder's text followed by value and suffix. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
