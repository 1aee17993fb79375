/*
 * Callback whose behavior is chosen by the index given to the constructor, always run against the
 * stored controller. Index 0 starts the room video, 1 switches the local user to broadcasting with
 * audio on, and any other value marks the IM group as joined. invoke always returns Unit.
 */
package app.liveroom;

import app.room.RoomFragment;
import util.Logger2;

import com.prilevio.common.net.bean.RoomDetailBean;

import io.agora.rtc2.RtcEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomTask implements Function0<Unit> {
    /**
     * 0 starts the video, 1 switches to broadcasting, any other value marks the group joined.
     */
    public final int index;
    public final ChatRoomRtcController controller;

    public RoomTask(ChatRoomRtcController chatRoomRtcController, int index) {
        this.index = index;
        this.controller = chatRoomRtcController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int video_progress = 0;
        Unit unit = Unit.INSTANCE;
        ChatRoomRtcController chatRoomRtcController = this.controller;
        switch (this.index) {
            case 0:
                // Skipped when lastMicSeat is 1, so the video is not started again in that case.
                if (chatRoomRtcController.lastMicSeat != 1) {
                    ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                    RoomDetailBean roomDetail;
                    String video_url;
                    // URL and progress come from the static RoomFragment.roomState, not from this
                    // controller; without it or its roomDetail the URL is null and progress stays
                    // 0.
                    if (chatRoomRtcController2 != null && (roomDetail = chatRoomRtcController2.roomDetail) != null) {
                        video_url = roomDetail.getVideo_url();
                    } else {
                        video_url = null;
                    }
                    ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                    if (chatRoomRtcController3 != null) {
                        RoomDetailBean roomDetail2 = chatRoomRtcController3.roomDetail;
                        if (roomDetail2 != null) {
                            video_progress = roomDetail2.getVideo_progress();
                        }
                    }
                    // Example: roomDetail with progress 90 gives playYoutubeVideo(90, url, true).
                    chatRoomRtcController.playYoutubeVideo(video_progress, video_url, true);
                    // Set only after the play call has been made.
                    chatRoomRtcController.musicOpened = true;
                }
                return unit;
            case 1:
                {
                    RoomFragment chatRoom = chatRoomRtcController.getChatRoom();
                    if (chatRoom != null) {
                        chatRoom.getGameViewModel().refresh();
                    }
                    // The role is switched before local audio is enabled; if rtcEngine is already
                    // null, as after release, audio is left off.
                    chatRoomRtcController.setBroadcasterRole();
                    RtcEngine rtcEngine = chatRoomRtcController.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.enableLocalAudio(true);
                    }
                    return unit;
                }
            default:
                // IM group joined
                Logger2.debug("joinIMChatRoom onSuccess->roomId:" + chatRoomRtcController.roomId);
                // The group-joined flag is set here, on the same path as the log line.
                chatRoomRtcController.groupJoined = true;
                return unit;
        }
    }
}
