package app.room2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun RoomVideoFragment.refreshPanelRoutine() {
    // Waits 100 ms, then refreshes the controls, the player and the title in that order.
    delay(100)
    updateControls()
    updatePlayer()
    updateTitle()
}

/** Runs [refreshPanelRoutine] as the body of a launched coroutine; [completion] is not used. */
class RefreshPanelRoutine(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.refreshPanelRoutine()
}
