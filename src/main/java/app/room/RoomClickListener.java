/*
 * Handles debounced clicks on an InviteFragment's controls. Modes 0 and 1 open an
 * InviteEditorFragment through startWithPop, passing the room detail under "roomDetailBean" and
 * the mode as "type". Any other mode opens a ListFragment through rootStart, with the room id
 * under "roomId".
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class RoomClickListener extends util.DebouncingClickListener {
    @Override
    public final void onDebouncingClick(View view) {
        Bundle args;
        int mode = this.mode;
        Intrinsics.checkNotNullParameter(view, "v");
        RoomDetailBean bean;
        InviteEditorFragment inviteEditorFragment;
        switch(mode){
            case 0:
                // The room detail is read on each click, so the editor gets its current value.
                bean = this.host.getRoomDetail();
                inviteEditorFragment = new InviteEditorFragment();
                args = new Bundle();
                args.putParcelable("roomDetailBean", bean);
                args.putInt("type", 0);
                inviteEditorFragment.setArguments(args);
                this.host.startWithPop(inviteEditorFragment);
                break;
            case 1:
                bean = this.host.getRoomDetail();
                inviteEditorFragment = new InviteEditorFragment();
                args = new Bundle();
                args.putParcelable("roomDetailBean", bean);
                args.putInt("type", 1);
                inviteEditorFragment.setArguments(args);
                this.host.startWithPop(inviteEditorFragment);
                break;
            default:
                // getRoomDetail must not return null here, since getRoom_id is called on it
                // directly.
                int roomId = this.host.getRoomDetail().getRoom_id();
                ListFragment listFragment = new ListFragment();
                args = new Bundle();
                args.putInt("roomId", roomId);
                listFragment.setArguments(args);
                this.host.rootStart(listFragment);
        }
    }

    /**
     * mode picks the branch in onDebouncingClick and is fixed for the listener's life.
     */
    public RoomClickListener(InviteFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public final int mode;
    public final InviteFragment host;
}
