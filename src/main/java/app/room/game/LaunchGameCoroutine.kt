package app.room.game

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.obadaso.R
import kotlin.coroutines.Continuation

/**
 * The room game panel's job while a game is running (status 2): after its short wait, once the game's
 * view is in the container, the view's close button shows (as ShowGameContainerJob). The view comes
 * only when the game SDK has loaded the game with the server's game_code answer, which can come later
 * than the wait. gameJob holds it; a later status cancels it.
 */
class LaunchGameCoroutine(
    private val fragment: RoomGameFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        while (fragment.binding.gameContainer.findViewById<View>(R.id.fl_btnClose) == null) delay(100)
        fragment.binding.gameContainer.findViewById<View>(R.id.fl_btnClose)
            .visibility = View.VISIBLE
    }
}
