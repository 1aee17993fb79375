package androidx.lifecycle;

import core.Pair2;

/**
 * App helper (not androidx) that builds one entry of a level table: level -> Pair2(lower bound, upper bound).
 * Arguments in the callers' order: upper bound, lower bound, level.
 */
public final class RangeFactory {
    private RangeFactory() {
    }

    public static Pair2 intRange(int upper, int lower, int level) {
        return new Pair2(level, new Pair2(lower, upper));
    }

    public static Pair2 longRange(long upper, long lower, int level) {
        return new Pair2(level, new Pair2(lower, upper));
    }
}
