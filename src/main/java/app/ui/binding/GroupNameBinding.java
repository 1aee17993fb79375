package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import app.common.base.ViewProvider;

/**
 * Group rename sheet (GroupNameDialog, layout dialog_group_name): cancel and ok buttons, the text field and its length counter ("n/30"). The dialog inflates the layout and looks the views up itself.
 */
public final class GroupNameBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final AppCompatEditText etContent;
    public final TextView countText;

    public GroupNameBinding(FrameLayout rootView, TextView btnCancel, TextView btnOk, AppCompatEditText etContent, TextView countText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etContent = etContent;
        this.countText = countText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
