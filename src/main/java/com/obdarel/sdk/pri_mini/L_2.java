package com.obdarel.sdk.pri_mini;

/**
 * Static helpers of the app that its callers name by this shrunk name (the shrinker placed them
 * in this package): a long's hash code and the group admin check.
 */
public final class L_2 {
    private L_2() {
    }

    public static int q(long value) {
        return Long.hashCode(value);
    }

    /** Whether the user is an admin of the group shown (see J0_2.n). */
    public static boolean r(Integer userId) {
        return J0_2.n(userId);
    }
}
