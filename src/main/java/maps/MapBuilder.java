package maps;

import java.util.HashMap;

/**
 * One-entry request maps ("method" = name) and prefix + value message helpers.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    /** HashMap with the one entry key = value. */
    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        return of(key, value);
    }

    public static HashMap<String, Object> create(String key, Object value) {
        return of(key, value);
    }

    /** Puts key = value into the map and returns the map. */
    public static <K, V> HashMap<K, V> put(HashMap<K, V> map, K key, V value) {
        map.put(key, value);
        return map;
    }

    /** prefix + value. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static String concat(Object value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static String key(Object value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static String appendInt(int value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static String appendObject(Object value, String prefix) {
        return withPrefix(value, prefix);
    }

    /** first + value + last, as a builder for more appends. */
    public static StringBuilder concat(String first, Object value, String last) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(last);
        return sb;
    }

    public static StringBuilder startPath(String first, Object value, String last) {
        return concat(first, value, last);
    }
}
