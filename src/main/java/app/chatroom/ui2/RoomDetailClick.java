/*
 * Handles debounced clicks in the room info dialog. Kind 0 closes it. Kind 1 opens the room share
 * sheet and any other kind opens the room card, each given the current room's details. The details
 * come from the shared RoomFragment.roomState controller; when the controller or its roomDetail is
 * null, the click does nothing and the dialog stays open.
 */
package app.chatroom.ui2;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.net.bean.RoomDetailBean;

import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;

public final class RoomDetailClick extends DebouncingClickListener {
    public final int kind;
    public final RoomInfoDialog owner;

    public RoomDetailClick(RoomInfoDialog roomInfoDialog, int i) {
        this.kind = i;
        this.owner = roomInfoDialog;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int kind = this.kind;
        View v = view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                this.owner.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                ChatRoomRtcController b = RoomFragment.roomState;
                if (b != null) {
                    RoomDetailBean roomDetailBean = b.roomDetail;
                    if (roomDetailBean != null) {
                        // The info dialog is dismissed first, then the share sheet is created and
                        // shown in its place.
                        this.owner.dismiss();
                        RoomShareFragment roomShareFragment = new RoomShareFragment();
                        Bundle args = new Bundle();
                        // The details are stored under the key "roomDetailBean"; the room card
                        // branch uses the same key.
                        args.putParcelable("roomDetailBean", roomDetailBean);
                        roomShareFragment.setArguments(args);
                        roomShareFragment.showDialog();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                ChatRoomRtcController c = RoomFragment.roomState;
                if (c != null) {
                    RoomDetailBean detail = c.roomDetail;
                    if (detail != null) {
                        this.owner.dismiss();
                        RoomCardFragment fragment = new RoomCardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("roomDetailBean", detail);
                        fragment.setArguments(bundle);
                        fragment.showDialog();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
