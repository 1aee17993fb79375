package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import app.common.base.ViewProvider;

/**
 * Tribe text edit sheet (EditTextDialog, layout dialog_tribe_name_edit): cancel and ok buttons, the text field and its
 * length counter ("n/30"). EditTextDialog inflates the layout and builds it, in this parameter order.
 */
public final class EditDialogBinding implements ViewProvider {
    public final FrameLayout root;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final AppCompatEditText etContent;
    public final TextView countText;

    public EditDialogBinding(FrameLayout root, TextView btnCancel, TextView btnOk, AppCompatEditText etContent, TextView countText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etContent = etContent;
        this.countText = countText;
    }

    @Override
    public View getView() {
        return root;
    }
}
