/*
 * Callback that PlayerStateChangeHandler calls with each player state and reason.
 */
package app.liveroom;

import io.agora.mediaplayer.Constants;

public interface PlayerStateListener {
    void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason);
}
