package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun delayedRoomAction(
    room: ChatRoomRtcController
) {
    // Reloads room info after a fixed two-second pause.
    delay(2000)
    room.loadRoomInfo()
}

/** Runs [delayedRoomAction] as the body of a launched coroutine; [completion] is not used. */
class DelayedRoomAction(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = delayedRoomAction(room)
}
