package callback;

import android.os.Bundle;

import app.liveroom.ChatRoomRtcController;
import app.room.InviteFragment;
import app.room.RoomFragment;

import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Actions on a clicked view (SettingsClickListener passes the view through JsonUtils.withView). Kind 1, the game
 * room's invite button: opens the invitation page of the room shown now (InviteFragment with its "roomDetailBean"),
 * on that room's page, as the room menu's invite entry does; outside a room nothing happens.
 */
public final class ViewCallback implements Function1 {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        ChatRoomRtcController roomState = RoomFragment.roomState;
        RoomDetailBean roomDetail = roomState != null ? roomState.roomDetail : null;
        RoomFragment room = roomState != null ? roomState.getChatRoom() : null;
        if (roomDetail != null && room != null) {
            InviteFragment inviteFragment = new InviteFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("roomDetailBean", roomDetail);
            inviteFragment.setArguments(bundle);
            room.rootStart(inviteFragment);
        }
        return Unit.INSTANCE;
    }
}
