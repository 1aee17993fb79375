package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cache.HomeFragment

/**
 * Broadcast receiver whose work is picked by [kind]. Kind 12 (HomeFragment, ACTION_TIME_TICK while
 * the home is resumed): reloads the home data once refreshInterval has passed since the last
 * game-match answer.
 */
class DispatchReceiver(val target: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val fragment = target as HomeFragment
        if (System.currentTimeMillis() - fragment.lastMatchTime > fragment.refreshInterval) {
            fragment.refreshData()
        }
    }
}
