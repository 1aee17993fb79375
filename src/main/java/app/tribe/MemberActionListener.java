/*
 * Turns taps in the tribe member screen into approval requests and dialogs. The agree and reject
 * buttons on a row send an approval status for that applicant through RoomApi, and a
 * MemberApplyRequest is attached to handle the reply. A tap on the row itself opens the user's
 * profile in mode 0 or the member permission dialog in other modes. Before opening, it dismisses
 * whichever such dialog the fragment still holds, so only one stays open at a time.
 */
package app.tribe;

import android.os.Bundle;
import android.view.View;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.UserBean;

import adapter.BaseListAdapter;
import app.api.GiftApi;
import app.api.RoomApi;
import request.RequestLauncher;
import app.family.ui.OwnProfileFragment;
import app.tribe.detail.TribeMemberPermissionFragment;
import app.ui.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.listener.ItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.DialogLauncher;

/**
 * Handles taps on member list rows and their agree / reject buttons; mode selects which list and
 * which dialog a row tap opens.
 */
public final class MemberActionListener implements OnItemClickListener, ItemChildClickListener {
    /**
     * Mode 0 means rows come from the applicant adapter and open a profile. Any other value means
     * rows come from the member adapter and open the permission dialog. onItemChildClick ignores
     * this field.
     */
    public final int mode;
    public final TribeMemberFragment fragment;

    public MemberActionListener(TribeMemberFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * This method always reads from the applicant adapter, whatever the mode, so the position must
     * still be valid there. Agree sends status 1 and reject sends status 2; a click on any other
     * view id does nothing.
     */
    @Override
    public void onItemChildClick(BaseListAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        TribeMemberFragment fragment = this.fragment;
        UserBean user = (UserBean) fragment.applyAdapter().getItem(position);
        int id = view.getId();
        if (id == R.id.btn_agree) {
            // MemberApplyRequest mode 0 follows agree, removing the row and reloading. Mode 1
            // follows reject, removing the row locally only.
            RequestLauncher.launch(GiftApi.instance.executeAsync(RoomApi.INSTANCE.approveFamily(user.getId(), 1),
                    new MemberApplyRequest(fragment, user, position, 0)), fragment);
        }
        else if (id == R.id.btn_reject) {
            RequestLauncher.launch(GiftApi.instance.executeAsync(RoomApi.INSTANCE.approveFamily(user.getId(), 2),
                    new MemberApplyRequest(fragment, user, position, 1)), fragment);
        }
    }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            switch (mode) {
                case 0:
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    TribeMemberFragment fragment = this.fragment;
                    UserBean user = (UserBean) fragment.applyAdapter().getItem(position);
                    // The fragment keeps the last opened profile dialog in its adapter field.
                    // Dismissing it first means a second tap replaces the dialog rather than
                    // stacking another on top.
                    BaseDialogFragment dialog = fragment.adapter;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    int userId = user.userId();
                    OwnProfileFragment profileFragment = new OwnProfileFragment();
                    DialogLauncher.showWithIntArgument("userId", userId, profileFragment);
                    // Stored so the next row tap can close this dialog.
                    fragment.adapter = profileFragment;
                    break;
                default:
                     Intrinsics.checkNotNullParameter(adapter, "adapter");
                     Intrinsics.checkNotNullParameter(view, "view");
                     fragment = this.fragment;
                     UserBean user2 = (UserBean) fragment.memberAdapter().getItem(position);
                     BaseDialogFragment currentPresenter = fragment.presenter;
                     if (currentPresenter != null) {
                         currentPresenter.dismiss();
                     }

                     // Without loaded tribe details no dialog opens, and presenter is set to null.
                     // That still clears the reference to the dialog just dismissed.
                     TribeDetailBean tribeDetail = fragment.tribeDetail;
                     TribeMemberPermissionFragment permissionFragment = null;
                     if (tribeDetail != null) {
                         int userId2 = user2.userId();
                         TribeMemberPermissionFragment dialogFragment = new TribeMemberPermissionFragment();
                         Bundle args2 = new Bundle();
                         args2.putInt("userId", userId2);
                         args2.putParcelable("tribeDetailBean", tribeDetail);
                         dialogFragment.setArguments(args2);
                         dialogFragment.showSafely();
                         permissionFragment = dialogFragment;
                     }
                     fragment.presenter = permissionFragment;
            }
        }
}
