package app.room2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Fades the player out after a 2 second delay.
 */
internal suspend fun RoomVideoFragment.refreshListRoutine() {
    delay(2000)
    fadeOutPlayer()
}

/** Runs [refreshListRoutine] as the body of a launched coroutine; [completion] is not used. */
class RefreshListRoutine(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.refreshListRoutine()
}
