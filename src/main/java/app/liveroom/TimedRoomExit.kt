package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun timedRoomExit(
    room: ChatRoomRtcController
) {
    // One second per mic seat, e.g. 5 seats wait 5000 ms.
    val delayMs = room.maxMicSeats * 1000L
    delay(delayMs)
    room.loadRoomInfo()
}

/** Runs [timedRoomExit] as the body of a launched coroutine; [completion] is not used. */
class TimedRoomExit(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = timedRoomExit(room)
}
