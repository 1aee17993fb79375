package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun queuePollTask(
    host: RoomMicSeatController
) {
    delay(1000L)
    // Only pops the next entry if one is waiting; an empty queue ends the poll.
    if (host.cmdQueue.peek() != null) {
        host.showNextUserEnter()
    }
}

/** Runs [queuePollTask] as the body of a launched coroutine; [completion] is not used. */
class QueuePollTask(
    private val host: RoomMicSeatController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = queuePollTask(host)
}
