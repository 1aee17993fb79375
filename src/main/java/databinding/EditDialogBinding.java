/*
 * Holds the edit dialog's views, passed in already found; it does no lookup itself, and getView
 * gives ViewProvider users the root RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * Binding of the one-field edit dialog (layout dialog_edit): title, text field, cancel and OK.
 */
public final class EditDialogBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final TextView cancelView;
    public final TextView okView;
    public final EditText editText;
    public final TextView titleView;

    /**
     * Arguments go straight to the like-named fields, so swapping any of the TextView arguments
     * still compiles.
     */
    public EditDialogBinding(RelativeLayout rootView, TextView cancelView, TextView okView, EditText editText, TextView titleView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.okView = okView;
        this.editText = editText;
        this.titleView = titleView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
