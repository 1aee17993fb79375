package app.room.game

import kotlinx.coroutines.delay

// After 5s, clear the win_golds of every entry in the game list and repaint it.
suspend fun resetWinGoldsJob(fragment: GameFragment) {
    delay(5_000)
    fragment.gameAdapter.apply {
        for (item in data) {
            item.win_golds = 0
        }
        notifyDataSetChanged()
    }
}
