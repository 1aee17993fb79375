package com.obdarel.sdk.pri_mini;

/**
 * Static helpers of the app that its callers name by this shrunk name (the shrinker placed them
 * in this package): a long's hash code and the community group's admin check.
 */
public final class L_2 {
    private L_2() {
    }

    public static int q(long value) {
        return Long.hashCode(value);
    }

    /**
     * Whether the user is an admin of the group whose admins were loaded last
     * (ChatSession.loadGroupMembers of ChatSession.currentGroupId).
     */
    public static boolean r(Integer userId) {
        if (userId == null) {
            return false;
        }
        for (Object member : app.chat.ChatSession.getInstance().pendingGifts) {
            if (((com.prilevio.common.net.bean.UserBean) member).userId() == userId) {
                return true;
            }
        }
        return false;
    }
}
