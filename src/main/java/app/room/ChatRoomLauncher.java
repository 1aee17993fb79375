/*
 * Opens the chat room screen for a room id and key, first leaving any minimized room that is still
 * on with the speaker and belongs to a different room. The check reads the static
 * RoomFragment.roomState controller, so whatever room it holds decides whether leaveRoom runs
 * before the new activity starts. All the overloads end in the int form of launch.
 */
package app.room;

import android.content.Context;
import android.content.Intent;

import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.common.net.bean.RoomDetailBean;

import strings.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import app.liveroom.ChatRoomRtcController;
import util.Logger2;

public final class ChatRoomLauncher {
    /** The form callers holding a long room id use; room ids fit an int. */
    public static void launch(Context context, String roomKey, long roomId) {
        launch(context, roomKey, (int) roomId);
    }

    public static void launch(Context context, String roomKey, int roomId){
        Intrinsics.checkNotNullParameter(context, "context");
        ChatRoomRtcController state = RoomFragment.roomState;
        // Only a controller with speakerOn true and a non-null roomDetail counts as a minimized
        // room; relaunching the same room id keeps it running.
        if (state != null && state.speakerOn) {
            RoomDetailBean detail = state.roomDetail;
            if (detail != null) {
                Intrinsics.checkNotNull(detail);
                if (roomId != detail.getRoom_id()) {
                    ChatRoomRtcController state2 = RoomFragment.roomState;
                    RoomDetailBean detail2 = state2 != null ? state2.roomDetail : null;
                    Intrinsics.checkNotNull(detail2);
                    Logger2.log(StringBuilderUtils.concat(detail2.getRoom_id(), "已有最小化的房间ID:", "->需释放掉"));
                    ChatRoomRtcController state3 = RoomFragment.roomState;
                    if (state3 != null) {
                        state3.leaveRoom();
                    }
                }
            }
        }

        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomKey", roomKey);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity;
        // setFlags replaces any flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The same entry, under the names other screens open a room by. */
    public static void start(Context context, String roomKey, int roomId) {
        launch(context, roomKey, roomId);
    }

    public static void startChatRoom(Context context, String roomKey, int roomId) {
        launch(context, roomKey, roomId);
    }
}
