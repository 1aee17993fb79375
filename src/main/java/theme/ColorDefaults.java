package theme;

import android.content.Context;
import android.util.TypedValue;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Theme colour helpers. The Lazy fields are what callers read before resolving theme attributes;
 * they hold the shared instance, which nothing else uses.
 */
public final class ColorDefaults {
    public static final Lazy<ColorDefaults> instance = LazyKt.lazy(ColorDefaults::new);
    public static final Lazy<ColorDefaults> lazyInstance = instance;
    public static final Lazy<ColorDefaults> defaultsLazy = instance;
    public static final Lazy<ColorDefaults> palette = instance;

    /** The colour a theme attribute resolves to (references followed). */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }
}
