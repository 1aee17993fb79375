package app.room.game

import android.view.View
import kotlinx.coroutines.delay
import org.obadaso.R

// After 500ms, show the close button inside the game container.
suspend fun showGameContainerRetryJob(fragment: BaseGameFragment) {
    delay(500)
    fragment.binding.gameContainer.findViewById<View>(R.id.fl_btnClose)
        .visibility = View.VISIBLE
}
