package app.room2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun RoomVideoFragment.applySeatRoutine(atUserId: Int?) {
    // Waits 2 seconds before loading the video for atUserId.
    delay(2000)
    load_video(atUserId)
}

/** Runs [applySeatRoutine] as the body of a launched coroutine; [completion] is not used. */
class ApplySeatRoutine(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    private val atUserId: Int? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.applySeatRoutine(atUserId)
}
