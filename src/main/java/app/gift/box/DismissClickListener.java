/*
 * Debounced click listener for BoxGiftResultDialog that does not dismiss directly. Instead it
 * hands JsonUtils.post the clicked view and a DismissCallback, and that callback performs the
 * close.
 */
package app.gift.box;

import android.view.View;

import util.JsonUtils;
import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener extends DebouncingClickListener {

    public final int kind;
    public final BoxGiftResultDialog dialog;

    public DismissClickListener(BoxGiftResultDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override

    public final void onDebouncingClick(View v) {

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // The kind is passed through unchanged, and both DismissCallback kinds perform the
                // same dismiss.
                JsonUtils.post(v, new DismissCallback(v, dialog, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                JsonUtils.post(v, new DismissCallback(v, dialog, 1));
                return;
        }

    }
}
