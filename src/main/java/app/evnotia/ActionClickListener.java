/*
 * Handles a debounced click in one of two ways, chosen by the integer kind fixed at construction.
 * Kind 0 passes the clicked view to JsonUtils.runOnView, together with a SelectionCallback built
 * from the host and that view. Every other kind forwards the click to the host's cancel listener.
 */
package app.evnotia;

import util.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.level.SelectionCallback;
import app.popup.CancelListener;

import util.DebouncingClickListener;

public final class ActionClickListener extends DebouncingClickListener {
    public final int $r8$classId;
    public final CpHost host;

    public ActionClickListener(CpHost host, int i) {
        super();
        this.$r8$classId = i;
        this.host = host;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View v) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                JsonUtils.runOnView(v, new SelectionCallback(this.host, 3, v));
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                // The host's listener may be unset, and the click then does nothing.
                CancelListener cpActionListener = this.host.listener;
                if (cpActionListener != null) {
                    cpActionListener.cancel();
                    return;
                }
                return;
        }
    }
}
