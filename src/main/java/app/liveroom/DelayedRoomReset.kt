package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun delayedRoomReset(
    room: ChatRoomRtcController
) {
    // Waits one second, then sends a video heart.
    delay(1000)
    room.sendVideoHeart()
}

/** Runs [delayedRoomReset] as the body of a launched coroutine; [completion] is not used. */
class DelayedRoomReset(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = delayedRoomReset(room)
}
