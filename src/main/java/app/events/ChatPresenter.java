package app.events;

import android.content.Context;
import android.os.Bundle;

/**
 * The presenter a CallbackHub built from a Context holds (types 8 and others of CallbackHub(Context, ...)):
 * its context and key, and the state handed back to it (restore).
 */
public final class ChatPresenter {
    public final Context context;
    public final String key;
    public Bundle savedState;

    public ChatPresenter(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /** Takes back the state saved under [key] (the bundle as it came). */
    public void restore(Bundle bundle, String key) {
        this.savedState = bundle;
    }
}
