/*
 * Success handler run after a tribe applicant is answered, and in a second form the click action
 * that blacklists a user from UserSettingsFragment. Modes 0 and 1 lower the parent
 * TribeDetailFragment2's applyCount when that fragment is found, take the user's row out of the
 * applicant adapter and call updateApplyCount. Mode 1 then calls loadData, while mode 0 instead
 * also removes the user from applyUsers. Mode 2 is set only by the second constructor, and user
 * stays null in that mode.
 */
package app.tribe;

import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;

import app.api.UserApi;
import app.conversation.FriendRequestCallback;
import app.conversation.UserSettingsFragment;
import app.ui.BindingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MemberRemoveCallback implements Function1 {
    public final int mode;
    /**
     * Holds a TribeMemberFragment for modes 0 and 1, or a UserSettingsFragment for mode 2. Each
     * branch casts it back to the type its constructor took.
     */
    public final BindingFragment fragment;
    public final UserBean user;
    public final int position;

    /**
     * The answered user's row is removed by the user, not by the position, which a reply
     * arriving after another row was removed no longer matches.
     */
    public MemberRemoveCallback(TribeMemberFragment fragment, UserBean user, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.user = user;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                ApiResponse response = (ApiResponse) o;
                BindingFragment viewBinding = this.fragment;
                TribeMemberFragment memberFragment = (TribeMemberFragment) viewBinding;
                TribeDetailFragment2 detail =
                        (TribeDetailFragment2) memberFragment.findFragment(TribeDetailFragment2.class);
                // If the detail fragment is not found, its count is left alone, but the list is
                // still updated.
                if (detail != null) {
                    --detail.applyCount;
                }
                // The row is found by its user, as the list may have changed before the reply
                // arrived; the unfiltered list drops it too, so a cleared search won't restore it.
                memberFragment.applyUsers.remove(this.user);
                memberFragment.applyAdapter().remove(this.user);
                memberFragment.updateApplyCount();
                return Unit.INSTANCE;
            case 1:
                ApiResponse response1 = (ApiResponse) o;
                TribeMemberFragment memberFragment1 = (TribeMemberFragment) this.fragment;
                TribeDetailFragment2 fragment2 =
                        (TribeDetailFragment2) memberFragment1.findFragment(TribeDetailFragment2.class);
                if (fragment2 != null) {
                    --fragment2.applyCount;
                }
                memberFragment1.applyAdapter().remove(this.user);
                memberFragment1.updateApplyCount();
                // Unlike mode 0, applyUsers is not edited here; loadData runs after the adapter
                // update.
                memberFragment1.loadData();
                break;
            default:
                Intrinsics.checkNotNullParameter((View) o, "it");
                ((UserSettingsFragment) this.fragment).getClass();
                UserApi userApi = UserApi.INSTANCE;
                // The stored int is passed to operateUserBlack together with 1. It is also passed
                // to FriendRequestCallback, which handles the reply.
                int position = this.position;
                userApi.executeAsync(userApi.operateUserBlack(position, 1),
                        new FriendRequestCallback(position, 0));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public MemberRemoveCallback(UserSettingsFragment fragment, int position) {
        this.mode = 2;
        this.fragment = fragment;
        this.user = null;
        this.position = position;
    }
}
