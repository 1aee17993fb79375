package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends one second, then sends a video heart; cancelling the coroutine during the wait skips
 * the send.
 */
internal suspend fun resetAfterDelay(
    room: ChatRoomRtcController
) {
    delay(1000L)
    room.sendVideoHeart()
}

/** Runs [resetAfterDelay] as the body of a launched coroutine; [completion] is not used. */
class ResetAfterDelay(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = resetAfterDelay(room)
}
