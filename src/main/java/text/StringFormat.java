package text;

import java.util.HashMap;
import java.util.Map;

/**
 * String building helpers: joining values into log and error messages, filling request maps and
 * small arithmetic and hash helpers. Parameter order follows the callers: where a value comes
 * before its prefix, the result still reads prefix + value.
 */
public final class StringFormat {

    private StringFormat() {
    }

    private static String joinAll(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The parts joined in order, null as "null". */
    public static String concat(Object... parts) {
        return joinAll(parts);
    }

    public static String format(Object... parts) {
        return joinAll(parts);
    }

    public static String formatOne(Object... parts) {
        return joinAll(parts);
    }

    public static String formatOld(Object... parts) {
        return joinAll(parts);
    }

    /** A builder holding the parts joined in order, for more appends. */
    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** prefix + number. */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /** value + suffix. */
    public static String withSuffix(Object value, String suffix) {
        return value + suffix;
    }

    /** The builder's text followed by first and second. */
    public static String joinPath(Object first, Object second, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The builder's text followed by separator and value. */
    public static String join(String separator, Object value, StringBuilder sb) {
        sb.append(separator);
        sb.append(value);
        return sb.toString();
    }

    /** The builder's text followed by value and suffix. */
    public static String appendAndBuild(String value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** prefix1 + first + prefix2 + second + prefix3, as a builder for more appends. */
    public static StringBuilder rangeMessage(int first, int second, String prefix1, String prefix2, String prefix3) {
        StringBuilder sb = new StringBuilder(prefix1);
        sb.append(first);
        sb.append(prefix2);
        sb.append(second);
        sb.append(prefix3);
        return sb;
    }

    /** The name of an app display state, for logs. */
    public static String displayStateName(int state) {
        return String.valueOf(state);
    }

    /** HashMap with the one entry key = value. */
    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Puts key1 = value1 and key2 = value2 into the map. */
    public static void putInts(Object value1, Map map, String key1, Object value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putParams(Object value1, Map map, String key1, Object value2, String key2) {
        putInts(value1, map, key1, value2, key2);
    }

    public static void putPair(Object value1, Map map, String key1, Object value2, String key2) {
        putInts(value1, map, key1, value2, key2);
    }

    public static void putIntParams(Object value1, Map map, String key1, Object value2, String key2) {
        putInts(value1, map, key1, value2, key2);
    }

    /** (end - start) * fraction + base: linear interpolation when base is start. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** (hash + hashCode of value, 0 for null) * multiplier: one step of a 31-based hashCode. */
    public static int addHashCode(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return addHashCode(hash, multiplier, value);
    }
}
