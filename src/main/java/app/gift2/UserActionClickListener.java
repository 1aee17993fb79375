/*
 * Debounced click handler for two GiftWallFragment actions on the viewed user, with kind picking
 * the action. Both actions do nothing while the fragment's user is null. Kind 0 marks that user as
 * selected, makes it the only recipient in the fragment's gift dialog, sets GiftSendLambda kind 1
 * as the dialog's listener and shows the dialog. Any other kind opens a GiftSupportFragment,
 * passing the user as the "userBean" parcelable, and starts it through rootStart.
 */
package app.gift2;

import android.os.Bundle;
import android.view.View;

import app.level.GiftSendLambda;
import app.level.GiftSupportFragment;

import app.gift.box.GiftUserDialog;

import com.prilevio.common.net.bean.UserBean;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.util.SdkUtils;

public final class UserActionClickListener extends DebouncingClickListener {
    public final int kind;
    public final GiftWallFragment owner;

    public UserActionClickListener(GiftWallFragment giftWallFragment, int i) {
        this.kind = i;
        this.owner = giftWallFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        GiftWallFragment giftWallFragment = this.owner;
        int i = this.kind;
        Intrinsics.checkNotNullParameter(view, "v");
        switch (i) {
            case 0:
                if (giftWallFragment.user != null) {
                    GiftUserDialog pageModel = giftWallFragment.getPageModel();
                    UserBean userBean = giftWallFragment.user;
                    Intrinsics.checkNotNull(userBean);
                    // setSelected changes the fragment's own UserBean, since that same object is
                    // then placed in the dialog's user list.
                    userBean.setSelected(true);
                    pageModel.setUsers(SdkUtils.newArrayList(new UserBean[]{userBean}));
                    // The listener is set on each click, before show, so the dialog always reports
                    // back to this fragment.
                    giftWallFragment.getPageModel().listener = new GiftSendLambda(giftWallFragment, 1);
                    giftWallFragment.getPageModel().show();
                }
                return;
            default:
                UserBean userBean2 = giftWallFragment.user;
                if (userBean2 != null) {
                    GiftSupportFragment giftSupportFragment = new GiftSupportFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userBean", userBean2);
                    giftSupportFragment.setArguments(bundle);
                    giftWallFragment.rootStart(giftSupportFragment);
                }
                return;
        }
    }
}
