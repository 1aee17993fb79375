/*
 * Builds a dialog with a title, one text field and OK/Cancel buttons. createBinding inflates the
 * layout and requires all four views. setupViews applies the title, button texts and visibility
 * flags from the public fields. Those fields are read only in setupViews, so later changes do not
 * reach the views. The OK click is handled by a RoomActionClickListener given this dialog and the
 * binding, and the Cancel click by an ActionClickListener2.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

import app.base.BaseDialog;

import databinding.EditDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.level.ActionClickListener2;

import app.room.RoomActionClickListener;

import util.ViewFinder;

/**
 * Dialog with a single text field; onConfirm receives the clicked OK button and the entered text from the OK
 * button's listener.
 */
public final class EditDialog extends BaseDialog {
    public String title;
    public String okText;
    public String cancelText;
    /**
     * Defaults to false, so the cancel button is shown unless a caller sets this.
     */
    public boolean hideCancel;
    /**
     * Defaults to false, so the title stays GONE unless a caller sets this before setupViews.
     */
    public boolean showTitle;
    public Function2<? super View, ? super String, Unit> onConfirm;

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override // app.base.BaseDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        View viewInflate = inflater.inflate(2131558561, null, false);
        // id follows each lookup so the exception names whichever required view was missing.
        int id = 2131361966;
        TextView textView = (TextView) ViewFinder.find(2131361966, viewInflate);
        if (textView != null) {
            id = 2131361978;
            TextView textView2 = (TextView) ViewFinder.find(2131361978, viewInflate);
            if (textView2 != null) {
                id = 2131362192;
                EditText editText = (EditText) ViewFinder.find(2131362192, viewInflate);
                if (editText != null) {
                    id = 2131364018;
                    TextView textView3 = (TextView) ViewFinder.find(2131364018, viewInflate);
                    if (textView3 != null) {
                        return new EditDialogBinding((RelativeLayout) viewInflate, textView, textView2, editText, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override // app.base.BaseDialog
    public final void setupViews() {
        EditDialogBinding editDialogBinding = (EditDialogBinding) this.binding;
        if (editDialogBinding != null) {
            TextView textView = editDialogBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            // 0 is VISIBLE and 8 is GONE; GONE also removes the title from the layout rather than
            // leaving a blank gap.
            textView.setVisibility(this.showTitle ? 0 : 8);
            TextView textView2 = editDialogBinding.okView;
            Intrinsics.checkNotNullExpressionValue(textView2, "btnOk");
            textView2.setOnClickListener(new RoomActionClickListener(8, this, editDialogBinding));
            TextView textView3 = editDialogBinding.cancelView;
            Intrinsics.checkNotNullExpressionValue(textView3, "btnCancel");
            textView3.setOnClickListener(new ActionClickListener2(this, 19));
            // Fields left unset are null, and TextView.setText(null) shows empty text rather than
            // failing.
            textView.setText(this.title);
            textView2.setText(this.okText);
            textView3.setText(this.cancelText);
            textView3.setVisibility(!this.hideCancel ? 0 : 8);
        }
    }
}
