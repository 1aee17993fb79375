/*
 * Shows a 15-to-0 second countdown in the fragment's top label after a one-second pause, then
 * hides the waiting layout.
 */
package app.ktv.game

import app.room.game.isDestroy
import android.view.View
import com.prilevio.app.ui.ktv.sub.KtvGameFragment
import kotlinx.coroutines.delay

suspend fun countdownDisplay(fragment: KtvGameFragment) {
    fragment.binding.tvTopCountDown.visibility = View.INVISIBLE
    delay(1000)
    for (i in 15 downTo 0) {
        // Returns early on destruction, which leaves the waiting layout visible.
        if (fragment.isDestroy()) return
        fragment.binding.tvTopCountDown.text = "(${i}s)"
        fragment.binding.tvTopCountDown.visibility = View.VISIBLE
        delay(1000)
    }
    fragment.binding.lyWaiting.visibility = View.GONE
}
