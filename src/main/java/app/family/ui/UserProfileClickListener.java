/*
 * Opens a relation partner's profile from the user info fragment. Every type dismisses the current
 * fragment and then shows a new OwnProfileFragment with the partner's user id under the "userId"
 * argument. FamilyPageLoader attaches types 0 and 1 to the couple headers, 2 to the bestie header
 * and 3 to the friend header, and all four types behave the same.
 */
package app.family.ui;

import android.view.View;

import app.ui.DialogLauncher;

import com.prilevio.common.net.bean.CpInfoBean;

import util.DebouncingClickListener;

public final class UserProfileClickListener extends DebouncingClickListener {
    public final int type;
    public final BaseUserInfoFragment dialog;
    public final CpInfoBean cpInfo;

    public UserProfileClickListener(BaseUserInfoFragment dialog, CpInfoBean cpInfo, int type) {
        this.type = type;
        this.dialog = dialog;
        this.cpInfo = cpInfo;
    }

    @Override
    public final void onDebouncingClick(View v) {
        // cpInfo is read in every branch, so it must be non-null.
        CpInfoBean cpInfo = this.cpInfo;
        BaseUserInfoFragment dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                DialogLauncher.showWithIntArgument("userId", cpInfo.getUser_id(), new OwnProfileFragment());
                return;
            case 1:
                dialog.dismiss();
                DialogLauncher.showWithIntArgument("userId", cpInfo.getUser_id(), new OwnProfileFragment());
                return;
            case 2:
                dialog.dismiss();
                DialogLauncher.showWithIntArgument("userId", cpInfo.getUser_id(), new OwnProfileFragment());
                return;
            default:
                dialog.dismiss();
                DialogLauncher.showWithIntArgument("userId", cpInfo.getUser_id(), new OwnProfileFragment());
                return;
        }
    }
}
