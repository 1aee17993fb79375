package app.theme;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttrs {
    /**
     * Single theme attribute resource id, used as a styleable array.
     */
    public static final int[] themeAttrs = {2130969951};

    /**
     * Resource id that a theme attribute points at in the context's theme (0 when unset).
     */
    public static int resolveResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
