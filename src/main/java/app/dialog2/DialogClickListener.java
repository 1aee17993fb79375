/*
 * Handles clicks on MessageDialog's buttons after DebouncingClickListener filters them. kind
 * selects the callback: MessageDialog.setupViews uses 0 and 2 for the OK buttons of its two bottom
 * layouts and 1 and 3 for the cancel buttons. Each branch dismisses first when autoDismiss is set,
 * then passes the clicked view to onOkClick or onCancelClick if that callback is non-null.
 */
package app.dialog2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.DebouncingClickListener;

public final class DialogClickListener extends DebouncingClickListener {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch and behaves as cancel.
     */
    public final int kind;
    public final MessageDialog dialog;

    public DialogClickListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View v) {
        Function1<? super View, Unit> function1;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                MessageDialog messageDialog = this.dialog;
                // Dismissal happens before the callback lookup, so a button with no callback set
                // still closes the dialog.
                if (messageDialog.autoDismiss) {
                    messageDialog.dismiss();
                }
                function1 = messageDialog.onOkClick;
                if (function1 == null) {
                    return;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                MessageDialog messageDialog2 = this.dialog;
                if (messageDialog2.autoDismiss) {
                    messageDialog2.dismiss();
                }
                function1 = messageDialog2.onCancelClick;
                if (function1 == null) {
                    return;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                MessageDialog messageDialog3 = this.dialog;
                if (messageDialog3.autoDismiss) {
                    messageDialog3.dismiss();
                }
                function1 = messageDialog3.onOkClick;
                if (function1 == null) {
                    return;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                MessageDialog messageDialog4 = this.dialog;
                if (messageDialog4.autoDismiss) {
                    messageDialog4.dismiss();
                }
                function1 = messageDialog4.onCancelClick;
                if (function1 == null) {
                    return;
                }
                break;
        }
        // Reached only when the selected callback is non-null; it receives the clicked view.
        function1.invoke(v);
    }
}
