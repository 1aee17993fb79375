// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message;

import android.view.View;
import android.widget.TextView;

/** Text selection on a message; the app's click dispatcher (ClickDispatcher, default kind) calls a() on a click. */
public class SelectTextHelper {
    private final TextView textView;
    private boolean selecting;

    public SelectTextHelper(TextView textView) {
        this.textView = textView;
    }

    public void selectAll() {
        selecting = true;
    }

    public void reset() {
        selecting = false;
    }

    public boolean isSelecting() {
        return selecting;
    }

    /** A click outside the selection ends it. */
    public static void a(SelectTextHelper helper, View view) {
        if (helper != null) helper.reset();
    }
}
