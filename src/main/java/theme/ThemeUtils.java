package theme;

import android.content.Context;

import app.params.KeyParamsBuilder;

/**
 * Theme attribute lookups under the names some screens use; the same as KeyParamsBuilder: each
 * returns the resource id the current theme gives the attribute (0 when it sets none).
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The color resource id of a theme color attribute (for BitmapPoolProvider.setTextColor). */
    public static int getAttrColor(Context context, int attr) {
        return KeyParamsBuilder.resolveAttr(context, attr);
    }

    /** The resource id a theme attribute points at. */
    public static int resolveAttr(Context context, int attr) {
        return KeyParamsBuilder.resolveAttr(context, attr);
    }

    /** The resource id (drawable or color) a theme attribute points at. */
    public static int resolveAttrResId(Context context, int attr) {
        return KeyParamsBuilder.resolveAttr(context, attr);
    }
}
