package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * Binding of the one-line text dialog (layout dialog_text): the root and its text view.
 */
public final class TextDialogBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final TextView textView;

    public TextDialogBinding(RelativeLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
