/*
 * Handles a click on a rank entry, and hidden users are ignored. On the category-2 board, a user
 * whose room type is 1 opens that user's chat room through ChatRoomLauncher. On other boards, the
 * user's profile opens as a dialog with a "userId" argument.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.prilevio.common.net.bean.RanksBean;

import app.family.ui.OwnProfileFragment;
import app.room.ChatRoomLauncher;
import util.DebouncingClickListener;
import app.ui.DialogLauncher;

public final class RankUserClickListener extends DebouncingClickListener {
    public final int type;
    public final RanksBean.RankUser user;
    public final RanksFragment fragment;

    public RankUserClickListener(RanksBean.RankUser user, RanksFragment fragment, int type) {
        this.type = type;
        this.user = user;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        RanksFragment fragment = this.fragment;
        RanksBean.RankUser user = this.user;
        // Every click type opens the same target
        if (!user.is_hide()) {
            // On category 2, room types other than 1 do nothing, and the profile dialog is never
            // shown.
            if (fragment.category == 2) {
                if (user.getRoom_type() == 1) {
                    Context context = fragment.requireContext();
                    ChatRoomLauncher.launch(context, null, user.getUser_id());
                    return;
                }
                return;
            }
            DialogLauncher.showWithIntArgument("userId", user.getUser_id(), new OwnProfileFragment());
        }
    }
}
