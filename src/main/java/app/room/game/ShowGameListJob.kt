package app.room.game

import android.view.View
import kotlinx.coroutines.delay

// After 5s, hide the winner area and show the list again.
suspend fun showGameListJob(fragment: GameFragment) {
    delay(5000)
    fragment.binding.rv.visibility = View.VISIBLE
    fragment.binding.lyWinner.visibility = View.GONE
}
