package app.theme;

import android.content.Context;

/** A ThemeWrapper over a context and the wrapper it extends. */
public final class ThemeWrapperImpl implements ThemeWrapper {
    public final Context context;
    public final ThemeWrapper parent;

    public ThemeWrapperImpl(Context context, ThemeWrapper parent) {
        this.context = context;
        this.parent = parent;
    }
}
