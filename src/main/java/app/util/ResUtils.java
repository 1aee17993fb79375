package app.util;

import util.ResourceUtils;

/**
 * Resource helpers of the game and wallet screens: the shared {@link ResourceUtils} calls.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static int dp(float dp) {
        return ResourceUtils.dp(dp);
    }

    public static int dp(int dp) {
        return ResourceUtils.dp(dp);
    }

    public static String getString(int id, Object... formatArgs) {
        return ResourceUtils.getString(id, formatArgs);
    }

    public static int getColor(int colorRes) {
        return ResourceUtils.getColor(colorRes);
    }
}
