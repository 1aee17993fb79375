package app.room;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.RoomDetailBean;

import app.dialog2.MessageDialog;
import com.prilevio.app.R;
import app.level.ActionDispatcher;
import app.liveroom.ChatRoomRtcController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.ResourceUtils;

/**
 * More merged callbacks of the room screen, next to RoomEventHandler; kind picks the branch and is
 * a contract with its call site: 23 sets up the room-detail reload of RoomActionHandler 17 (24
 * applies it), 26 takes the game picked in the game panel (HomeGameFragment).
 */
public final class RoomEventHandler2 implements Function1 {
    public final int kind;
    public final RoomFragment room;

    public RoomEventHandler2(int kind, RoomFragment roomFragment) {
        this.kind = kind;
        this.room = roomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RoomFragment roomFragment = this.room;
        switch (this.kind) {
            case 23: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new RoomEventHandler2(24, roomFragment);
                return unit;
            }
            // The reloaded detail replaces the room's and the screen follows the room model.
            case 24: {
                ApiResponse response = (ApiResponse) obj;
                RoomDetailBean detail = response != null ? (RoomDetailBean) response.getData() : null;
                if (detail == null) {
                    return unit;
                }
                ChatRoomRtcController rtc = RoomFragment.roomState;
                if (rtc != null) {
                    rtc.onRoomDetailUpdate(detail, roomFragment.roomKey);
                    rtc.applyRoomModel(false);
                }
                roomFragment.updateRoomInfoVisibility();
                return unit;
            }
            // A game picked while a KTV, video or game panel shows asks first: ActionDispatcher 3
            // closes that panel and then starts the game; otherwise the game starts at once.
            case 26: {
                GameBean game = (GameBean) obj;
                if (game == null) {
                    return unit;
                }
                ChatRoomRtcController rtc = RoomFragment.roomState;
                RoomDetailBean detail = rtc != null ? rtc.roomDetail : null;
                if (detail != null && !detail.isDefaultRoomModel()) {
                    try {
                        MessageDialog messageDialog = new MessageDialog(roomFragment.requireContext());
                        messageDialog.setMessage(ResourceUtils.getString(R.string.room_switch_game_tip, null));
                        messageDialog.onOkClick = new ActionDispatcher(3, roomFragment, game);
                        messageDialog.show();
                    } catch (Throwable e) {
                        Logger2.logError(e);
                    }
                } else {
                    roomFragment.createGame(game);
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
