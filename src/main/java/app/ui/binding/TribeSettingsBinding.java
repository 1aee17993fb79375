package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.base.ViewProvider;

/**
 * Views of the tribe text input dialog (layout dialog_tribe_input): cancel and OK buttons, the text field and its
 * character count, in TextInputDialog's constructor order.
 */
public final class TribeSettingsBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final AppCompatEditText etContent;
    public final TextView countText;

    public TribeSettingsBinding(FrameLayout rootView, TextView btnCancel, TextView btnOk, AppCompatEditText etContent,
            TextView countText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etContent = etContent;
        this.countText = countText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
