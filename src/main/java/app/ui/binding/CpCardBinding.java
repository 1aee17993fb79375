package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.widget.UserHeaderView;

/**
 * Relation request card (CpCardDialog, layout dialog_cp_card): cancel, detail and ok buttons, the other user's avatar and the title. The dialog inflates the layout and looks the views up itself.
 */
public final class CpCardBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final TextView btnCancel;
    public final TextView btnDetail;
    public final TextView btnOk;
    public final UserHeaderView ivOtherHeader;
    public final TextView tvTitle;

    public CpCardBinding(RelativeLayout rootView, TextView btnCancel, TextView btnDetail, TextView btnOk, UserHeaderView ivOtherHeader, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDetail = btnDetail;
        this.btnOk = btnOk;
        this.ivOtherHeader = ivOtherHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
