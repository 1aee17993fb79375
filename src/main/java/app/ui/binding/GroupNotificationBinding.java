package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import app.common.base.ViewProvider;

/**
 * Group notice sheet (GroupNotificationDialog, layout dialog_group_notification): cancel and ok buttons, the text field and its length counter ("n/240"). The dialog inflates the layout and looks the views up itself.
 */
public final class GroupNotificationBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final AppCompatEditText etContent;
    public final TextView countText;

    public GroupNotificationBinding(FrameLayout rootView, TextView btnCancel, TextView btnOk, AppCompatEditText etContent, TextView countText) {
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
