package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun resetRoomAfterDelay(
    room: ChatRoomRtcController
) {
    // Waits one second before rejoining the group chat.
    delay(1000L)
    room.joinGroupChat()
}

/** Runs [resetRoomAfterDelay] as the body of a launched coroutine; [completion] is not used. */
class ResetRoomAfterDelay(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = resetRoomAfterDelay(room)
}
