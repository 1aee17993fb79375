package app.support;

import android.content.Context;

/** A context with the kind it serves (CallbackHub type 27 holds one built with 15). */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
