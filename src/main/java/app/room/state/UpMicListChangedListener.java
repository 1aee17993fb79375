package app.room.state;

import app.liveroom.PlayerStateListener;

import io.agora.mediaplayer.Constants;

/**
 * A room player-state listener (ChatRoomRtcController.upMicSet) that only needs to know that
 * something changed: every state change calls onUpdate.
 */
public interface UpMicListChangedListener extends PlayerStateListener {
    void onUpdate();

    @Override
    default void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason) {
        onUpdate();
    }
}
