package app.params;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.lang.reflect.Method;

/**
 * Theme attribute lookups: each resolver returns the resource id a theme attribute points at in
 * the context's theme (a color, drawable or style id), for setTextColor via a color lookup,
 * setBackgroundResource and the like. Several names stand for one function because the callers
 * came from several copies of this helper.
 */
public final class KeyParamsBuilder {

    private KeyParamsBuilder() {
    }

    /** The resource id the theme attribute points at, or 0 when the theme does not set it. */
    public static int resolveAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getColor(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int resolveColorAttr(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int getAttrColor(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int resolveAttrResource(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int resolveResourceId(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int resolveThemeAttr(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    public static int attrValue(Context context, int attr) {
        return resolveAttr(context, attr);
    }

    /**
     * Whether the activity's window theme is translucent or floating, read through the framework's
     * hidden Window styleable and ActivityInfo.isTranslucentOrFloating; false when that fails.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean translucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);
            try {
                Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                method.setAccessible(true);
                translucentOrFloating = (boolean) method.invoke(null, typedArray);
                method.setAccessible(false);
            } finally {
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucentOrFloating;
    }
}
