/*
 * Click listener for a room entry in RoomListFragment that opens the chat room for the given
 * RoomInfoBean. Both type branches do the same thing: store the room in the static
 * RoomFragment.roomInfo, then call ChatRoomLauncher.launch with the fragment's context and the
 * room id.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilevio.common.net.bean.RoomInfoBean;

import app.room.ChatRoomLauncher;
import app.room.RoomFragment;
import util.DebouncingClickListener;

public final class RoomJoinClickListener extends DebouncingClickListener {
    public final int type;
    public final RoomInfoBean room;
    public final RoomListFragment fragment;

    public RoomJoinClickListener(RoomInfoBean room, RoomListFragment fragment, int type) {
        this.type = type;
        this.room = room;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        Fragment fragment = this.fragment;
        RoomInfoBean room = this.room;
        int type = this.type;
        switch (type) {
            case 0:
                {
                    RoomFragment.roomInfo = room;
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // and by then roomInfo has already been set.
                    Context context = fragment.requireContext();
                    ChatRoomLauncher.launch(context, null, room.getRoom_id());
                    return;
                }
            default:
                {
                    RoomFragment.roomInfo = room;
                    Context context = fragment.requireContext();
                    ChatRoomLauncher.launch(context, null, room.getRoom_id());
                    return;
                }
        }
    }
}
