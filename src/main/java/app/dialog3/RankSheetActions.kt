package app.dialog3

import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import kotlinx.coroutines.launch
import util.DebouncingClickListener

/**
 * Clicks of the rank sheet (RankFragment), picked by [kind]: 0 the gift board, 1 the star board,
 * 2 the room board: each closes the sheet and opens the rank tab of the discover page on that
 * board (TabIndexInitB / C / A); 3 the close button.
 */
class GiftRankClick(val fragment: RankFragment, val kind: Int) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        val activity = fragment.activity
        fragment.dismiss()
        if (kind == 3 || activity !is androidx.lifecycle.LifecycleOwner) return
        activity.lifecycleScope.launch {
            when (kind) {
                0 -> TabIndexInitB.run()
                1 -> TabIndexInitC.run()
                else -> TabIndexInitA.run()
            }
        }
    }
}

/** Logs that the rank sheet was shown (launched from RankFragment.initData). */
suspend fun RankFragment.logCoroutine() {
    Analytics.logEvent("View_Rank_Show")
}
