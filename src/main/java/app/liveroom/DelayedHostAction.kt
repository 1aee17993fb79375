package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun delayedHostAction(
    host: RoomMicSeatController
) {
    // Keeps the enter panel visible for three seconds before hiding it.
    delay(3000L)
    host.hideEnterPanel()
}

/** Runs [delayedHostAction] as the body of a launched coroutine; [completion] is not used. */
class DelayedHostAction(
    private val host: RoomMicSeatController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = delayedHostAction(host)
}
