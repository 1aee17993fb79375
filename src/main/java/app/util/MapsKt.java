package app.util;

import core.Pair2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * mapOf over Pair2 entries (key = first, value = second), in the given order; a later entry with the same key wins.
 */
public final class MapsKt {
    private MapsKt() {
    }

    public static Map mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length);
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
