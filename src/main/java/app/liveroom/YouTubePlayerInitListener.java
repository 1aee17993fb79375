/*
 * Handles the YouTube player becoming ready. onYouTubePlayer stores the player on the controller
 * as youTubeBridge, asks the room's video fragment to attach the player view, and then passes the
 * controller's youTubePlayerView to the stored callback. The controller must already hold that
 * view when the player becomes ready.
 */
package app.liveroom;

import app.room.RoomFragment;
import app.room2.RoomVideoFragment;
import util.Logger2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class YouTubePlayerInitListener {
    public final Function1 callback;
    public final ChatRoomRtcController controller;

    public YouTubePlayerInitListener(ChatRoomRtcController chatRoomRtcController, Function1 function1) {
        this.controller = chatRoomRtcController;
        this.callback = function1;
    }

    public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Logger2.info("onYouTubePlayer");
        ChatRoomRtcController chatRoomRtcController = this.controller;
        chatRoomRtcController.youTubeBridge = youTubePlayer;
        RoomFragment chatRoom = chatRoomRtcController.getChatRoom();
        if (chatRoom != null) {
            RoomVideoFragment videoFragment = chatRoom.getVideoFragment();
            if (videoFragment != null) {
                videoFragment.attachPlayerView();
            }
        }
        YouTubePlayerView playerView = chatRoomRtcController.youTubePlayerView;
        // Throws if youTubePlayerView was not set before the player became ready; the callback is
        // then not called.
        Intrinsics.checkNotNull(playerView);
        // The callback receives the player view, not the player itself
        this.callback.invoke(playerView);
    }
}
