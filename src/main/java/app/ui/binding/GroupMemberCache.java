package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.widget.UserHeaderView;

/**
 * Relation info dialog (CpInfoDialog, layout dialog_cp_info): cancel and ok buttons, the other user's and the own avatar and the title. The dialog inflates the layout and looks the views up itself.
 */
public final class GroupMemberCache implements ViewProvider {
    public final RelativeLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final UserHeaderView ivOtherHeader;
    public final UserHeaderView ivSelfHeader;
    public final TextView tvTitle;

    public GroupMemberCache(RelativeLayout rootView, TextView btnCancel, TextView btnOk, UserHeaderView ivOtherHeader, UserHeaderView ivSelfHeader, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivOtherHeader = ivOtherHeader;
        this.ivSelfHeader = ivSelfHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
