/*
 * After a 100 ms pause, calls player(), hides the player's cover, title and controls, then calls
 * updatePlayer(). HideViewsRoutine lets a launched coroutine run this sequence.
 */
package app.room2

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun RoomVideoFragment.hideViewsRoutine() {
    delay(100)

    player()
    binding.playerCover.visibility = View.INVISIBLE
    binding.playerTitle.visibility = View.INVISIBLE
    binding.playerControls.visibility = View.INVISIBLE
    updatePlayer()
}

/** Runs [hideViewsRoutine] as the body of a launched coroutine; [completion] is not used. */
class HideViewsRoutine(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the routine runs in whatever scope launches it.
     */
    override suspend fun invoke(p1: CoroutineScope) = fragment.hideViewsRoutine()
}
