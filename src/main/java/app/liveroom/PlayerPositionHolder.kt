package app.liveroom

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayerObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observer of the room's media player: keeps the last reported position and hands each state change
 * to PlayerStateChangeHandler on the controller's main scope (the player reports on its own thread).
 */
class PlayerPositionHolder(private val controller: ChatRoomRtcController) : IMediaPlayerObserver {
    /** Position of the current track in ms; PlayerStateChangeHandler resets it when playing starts. */
    @JvmField var position = 0L

    override fun onPlayerStateChanged(state: Constants.MediaPlayerState, reason: Constants.MediaPlayerReason) {
        @Suppress("UNCHECKED_CAST")
        controller.coroutineContext.launch(
            block = PlayerStateChangeHandler(controller, state, reason, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onPositionChanged(positionMs: Long, timestampMs: Long) {
        position = positionMs
    }
}
