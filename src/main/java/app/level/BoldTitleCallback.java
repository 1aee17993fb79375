package app.level;

import android.graphics.Typeface;
import android.widget.TextView;

import app.dialog2.MessageDialog;
import app.ui.dialog.CountdownDialogBinding;

/**
 * kind 0 bolds the countdown dialog's title; other kinds dismiss the dialog and pass the error on.
 */
public final class BoldTitleCallback implements Ya.b_2 {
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
                // The binding or title can be null before the view exists, in which case nothing
                // is changed.
                if (countdownDialogBinding != null && (textView = countdownDialogBinding.titleView) != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(1));
                }
                return La.q_2.a;
            case 1:
                Throwable th = (Throwable) obj;
                this.dialog.dismiss();
                com.bumptech.glide.c_2.B(th);
                return La.q_2.a;
            default:
                Throwable th2 = (Throwable) obj;
                this.dialog.dismiss();
                com.bumptech.glide.c_2.B(th2);
                return La.q_2.a;
        }
    }
}
