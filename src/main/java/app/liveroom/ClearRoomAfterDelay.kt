package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun clearRoomAfterDelay(
    room: ChatRoomRtcController
) {
    delay(2000L)
    // Waits two seconds, then fetches creator info with a null argument.
    room.fetchCreatorInfo(null)
}

/** Runs [clearRoomAfterDelay] as the body of a launched coroutine; [completion] is not used. */
class ClearRoomAfterDelay(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = clearRoomAfterDelay(room)
}
