/*
 * Handles the reply to a request tied to the local video's play or pause state. Mode 0 is the
 * builder: it installs mode 1, carrying the same playing flag, for success and RoomCallbacks mode
 * 19 for errors. On success it launches ResetAfterDelay without storing its job, mirrors the state
 * into roomDetail, and refreshes the video fragment's header.
 */
package app.liveroom;

import app.room.RoomCallbacks;
import app.room.RoomFragment;

import app.room2.RoomVideoFragment;

import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;

import coroutines.CoroutineLauncher;

public final class VideoStatusCallback implements Function1 {
    // Selects which of the merged callbacks invoke() runs.
    public final int classId;
    /**
     * true becomes video_status 1 and false becomes 2. These are the same codes RoomEventHandler
     * mode 18 reads as play and pause.
     */
    public final boolean playing;
    public final ChatRoomRtcController room;

    public VideoStatusCallback(ChatRoomRtcController chatRoomRtcController, boolean z, int i) {
        this.classId = i;
        this.room = chatRoomRtcController;
        this.playing = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                responseCallbacks.onSuccess = new VideoStatusCallback(this.room, this.playing, 1);
                responseCallbacks.onError = new RoomCallbacks(19);
                return Unit.INSTANCE;
            default:
                ChatRoomRtcController chatRoomRtcController = this.room;
                CoroutineLauncher.launch(3, null, new ResetAfterDelay(chatRoomRtcController, null), chatRoomRtcController.coroutineContext);
                RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                if (roomDetailBean != null) {
                    // roomDetail is updated only after the request succeeds. If it is null, the
                    // status is not stored but the header still refreshes.
                    roomDetailBean.setVideo_status(this.playing ? 1 : 2);
                }
                RoomFragment roomFragment = chatRoomRtcController.getChatRoom();
                if (roomFragment != null) {
                    RoomVideoFragment videoFragment = roomFragment.getVideoFragment();
                    if (videoFragment != null) {
                        videoFragment.updateHeader();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
