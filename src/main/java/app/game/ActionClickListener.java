/*
 * Handles debounced clicks for several buttons of a MainFragment, with the action code given at
 * construction picking the branch. Code 0 asks the user to confirm a coin transfer to the picked
 * user. Codes 1 and 2 open a user search, and the search's pick comes back through
 * UserInfoCallback, which writes the fragment's user field. Any other code opens a
 * GiftTabFragment. Action 0 reads both coinAmount and user, so a user must have been picked before
 * a transfer with enough coins can be confirmed.
 */
package app.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.UserBean;

import app.conversation.SearchFragment;
import app.dialog2.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import util.DebouncingClickListener;
import util.ResourceUtils;

public final class ActionClickListener extends DebouncingClickListener {
    public final MainFragment fragment;
    /**
     * Fixed per instance and selects the branch in onDebouncingClick; every code other than 0, 1
     * and 2 falls to the gift page.
     */
    public final int action;

    @Override
    public final void onDebouncingClick(View view) {
        MainFragment fragment_this = fragment;
        View v = view;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // A transfer needs at least 1000 coins
                if (fragment_this.coinAmount < 1000) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.recharge_minimum_1000, null));
                } else {
                    Context context = fragment_this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    MessageDialog dialog = new MessageDialog(context);
                    String amount = JsonUtils.formatNumber(fragment_this.coinAmount);
                    UserBean user = fragment_this.user;
                    // Throws if no user has been picked yet. The amount check runs first, so a
                    // balance below 1000 shows the toast without needing a user.
                    Intrinsics.checkNotNull(user);
                    String nickname = user.getNickname();
                    UserBean user2 = fragment_this.user;
                    Intrinsics.checkNotNull(user2);
                    // The target reads as nickname plus " (ID:<gama number>)", for example "nick
                    // (ID:123)", and goes into the confirmation text with the formatted amount.
                    dialog.setMessage(ResourceUtils.getString(R.string.confirm_transfer_amount, amount, nickname + " (ID:" + user2.getGama_number() + ")"));
                    dialog.setOkText(ResourceUtils.getString(R.string.confirm, null));
                    // The fragment must also be an AgentFragment for this cast to succeed. The pay
                    // action with code 8 runs only when the dialog's OK is pressed.
                    dialog.onOkClick = new AgentPayAction((AgentFragment) fragment_this, 8);
                    dialog.show();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                SearchFragment fragment = new SearchFragment();
                fragment.setArguments(new Bundle());
                // Search codes 0 here and 1 below both store the picked user, refresh the transfer
                // button and show the user in UserInfoCallback.
                fragment.searchJob = new UserInfoCallback(fragment_this, 0);
                fragment_this.rootStart(fragment);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                SearchFragment fragment2 = new SearchFragment();
                fragment2.setArguments(new Bundle());
                fragment2.searchJob = new UserInfoCallback(fragment_this, 1);
                fragment_this.rootStart(fragment2);
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                GiftTabFragment groupMemberAdapter = new GiftTabFragment();
                groupMemberAdapter.setArguments(new Bundle());
                fragment_this.rootStart(groupMemberAdapter);
                break;
        }
    }

    /**
     * One class serves several buttons of the same fragment, and the branch is fixed here for the
     * listener's lifetime.
     */
    public ActionClickListener(MainFragment fragment, int i) {
        super();
        this.action = i;
        this.fragment = fragment;
    }
}
