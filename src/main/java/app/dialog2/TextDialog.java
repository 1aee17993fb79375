/*
 * Shows one line of text in a BasePresenterDialog. createBinding requires the single TextView.
 * Both setupViews and resolveService copy the stored text into that view, then hide it (GONE) when
 * the text is null or empty and show it otherwise. resolveService stores the text before touching
 * the view, so a call made before binding is still applied by setupViews.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BasePresenterDialog;
import app.common.base.ViewProvider;

import databinding.TextDialogBinding;

import util.ViewFinder;

public final class TextDialog extends BasePresenterDialog {
    public String text;

    @Override // app.base.BasePresenterDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        View viewInflate = inflater.inflate(2131558565, null, false);
        TextView textView = (TextView) ViewFinder.find(2131364075, viewInflate);
        if (textView == null) {
            // Only one view is required, so its id is used directly in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131364075)));
        }
        return new TextDialogBinding((RelativeLayout) viewInflate, textView);
    }

    @Override // app.base.BasePresenterDialog
    public final void setupViews() {
        TextDialogBinding textDialogBinding = (TextDialogBinding) this.binding;
        TextView textView = textDialogBinding != null ? textDialogBinding.textView : null;
        if (textView != null) {
            textView.setText(this.text);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the view; " " is not empty and
        // stays visible.
        if (TextUtils.isEmpty(this.text)) {
            TextDialogBinding textDialogBinding2 = (TextDialogBinding) this.binding;
            if (textDialogBinding2 == null) {
                return;
            }
            TextView textView2 = textDialogBinding2.textView;
            if (textView2 != null) {
                textView2.setVisibility(8);
                return;
            }
            return;
        }
        TextDialogBinding textDialogBinding3 = (TextDialogBinding) this.binding;
        if (textDialogBinding3 == null) {
            return;
        }
        TextView textView3 = textDialogBinding3.textView;
        if (textView3 != null) {
            textView3.setVisibility(0);
        }
    }

    @Override // app.base.BasePresenterDialog
    public final TextDialog resolveService(String text) {
        this.text = text;
        TextDialogBinding textDialogBinding = (TextDialogBinding) this.binding;
        TextView textView = textDialogBinding != null ? textDialogBinding.textView : null;
        if (textView != null) {
            textView.setText(text);
        }
        if (TextUtils.isEmpty(this.text)) {
            TextDialogBinding textDialogBinding2 = (TextDialogBinding) this.binding;
            if (textDialogBinding2 == null) {
                return this;
            }
            TextView textView2 = textDialogBinding2.textView;
            if (textView2 != null) {
                textView2.setVisibility(8);
                return this;
            }
            return this;
        }
        TextDialogBinding textDialogBinding3 = (TextDialogBinding) this.binding;
        if (textDialogBinding3 == null) {
            return this;
        }
        TextView textView3 = textDialogBinding3.textView;
        if (textView3 == null) {
            return this;
        }
        textView3.setVisibility(0);
        return this;
    }

    public TextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
