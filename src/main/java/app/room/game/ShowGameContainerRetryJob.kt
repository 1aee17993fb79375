package app.room.game

import android.view.View
import kotlinx.coroutines.delay
import org.obadaso.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// After 500ms, show the close button inside the game container.
suspend fun showGameContainerRetryJob(fragment: BaseGameFragment) {
    delay(500)
    fragment.binding.gameContainer.findViewById<View>(R.id.fl_btnClose)
        .visibility = View.VISIBLE
}

/** Runs [showGameContainerRetryJob] as the body of a launched coroutine (RoomLiveDataHandler); [completion] is not used. */
class ShowGameContainerRetryJob(
    private val fragment: BaseGameFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = showGameContainerRetryJob(fragment)
}
