/*
 * Callbacks tied to one MessageDialog, picked by kind: kind 0 turns the countdown dialog's title
 * bold, and any other kind treats the argument as a Throwable, dismisses the dialog and shows the
 * error as a toast.
 */
package app.level;

import android.graphics.Typeface;
import android.widget.TextView;

import app.dialog2.MessageDialog;
import databinding.CountdownDialogBinding;
import util.ErrorToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoldTitleCallback implements Function1 {
    public final int kind;
    public final MessageDialog dialog;

    public BoldTitleCallback(MessageDialog messageDialog, int i) {
        this.kind = i;
        this.dialog = messageDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView;
        switch (this.kind) {
            case 0:
                CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.dialog.binding;
                // A null binding or title skips the change without error.
                if (countdownDialogBinding != null && (textView = countdownDialogBinding.titleText) != null) {
                    // Style 1 is Typeface.BOLD.
                    textView.setTypeface(Typeface.defaultFromStyle(1));
                }
                return Unit.INSTANCE;
            // Case 1 and the default case run the same steps.
            case 1:
                Throwable th = (Throwable) obj;
                this.dialog.dismiss();
                ErrorToast.show(th);
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.dialog.dismiss();
                ErrorToast.show(th2);
                return Unit.INSTANCE;
        }
    }
}
