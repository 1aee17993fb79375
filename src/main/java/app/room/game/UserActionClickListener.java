/*
 * A debounced click listener bound to one UserBean, with the action fixed by mode. Mode 0 opens
 * that user's card in the room fragment. Mode 1 selects the user's seat number. Mode 2 and any
 * other mode kick the user out. The user is captured at construction, so each listener acts on the
 * user it was created for.
 */
package app.room.game;

import app.room.RoomFragment;

import android.view.View;

import com.prilevio.common.net.bean.UserBean;

import kotlin.jvm.internal.Intrinsics;

import util.DebouncingClickListener;

public final class UserActionClickListener extends DebouncingClickListener {

    public final int mode;

    public final RoomGameFragment fragment;

    public final UserBean user;

    public UserActionClickListener(RoomGameFragment roomGameFragment, UserBean userBean, int i) {
        super();
        this.mode = i;
        this.fragment = roomGameFragment;
        this.user = userBean;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomFragment roomFragment = this.fragment.roomFragment;
                // When the fragment has no room fragment, the click does nothing.
                if (roomFragment != null) {
                    roomFragment.showUserCard(this.user.userId());
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                int seat_number = this.user.getSeat_number();
                // The seat comes from the bound user, and null is passed as the second argument.
                this.fragment.selectSeat(seat_number, null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                BaseGameFragment.kickOutPlayer(this.fragment, this.user.userId());
                break;
            // Behaves the same as mode 2, so any mode other than 0 and 1 kicks the user out.
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                BaseGameFragment.kickOutPlayer(this.fragment, this.user.userId());
                break;
        }
    }
}
