package app.ui.matchgame

import androidx.lifecycle.lifecycleScope
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.game.dialog.MatchGameWindow
import com.prilevio.common.im.cmd.RoomGameCmd
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Queue of match-game invitations (RoomGameCmd) on the main screen: commands are queued and
 * MatchGameQueueLoop shows them one at a time in the match-game window, leaving a growing gap
 * between two windows.
 */
class MatchGameController(val host: MainActivity) {

    /** The window, created (and set up) on first use. */
    val windowLazy: Lazy<MatchGameWindow> = lazy { MatchGameWindow(host).also { it.init() } }
    val window: Lazy<MatchGameWindow> get() = windowLazy

    val queue: MutableList<RoomGameCmd> = ArrayList()

    /** Index into [INTERVALS] of the gap before the next window. */
    var intervalIndex = 0

    /** A game whose countdown has at most this many seconds left is not shown. */
    val thresholdSeconds = 5

    /** Windows the user may close per day before no more are shown that day. */
    val closeLimit = 3

    private var loop: Job? = null

    fun currentInterval(): Int = INTERVALS[intervalIndex.coerceAtMost(INTERVALS.size - 1)]

    fun enqueue(cmd: RoomGameCmd) {
        queue.add(cmd)
    }

    /** Starts the queue loop unless it is already running. */
    fun processNext() {
        if (loop?.isActive == true) return
        loop = host.lifecycleScope.launch { MatchGameQueueLoop(this@MatchGameController).run() }
    }

    companion object {
        /** Seconds between two windows, by how many were shown already. */
        private val INTERVALS = intArrayOf(0, 30, 60, 120, 300)

        /** Games already shown once. */
        @JvmField
        val shownGameIds = HashSet<Any?>()

        /** When a window was last shown. */
        @JvmField
        var lastShowTime = 0L

        @JvmStatic
        fun isIntervalElapsed(seconds: Int): Boolean =
            System.currentTimeMillis() - lastShowTime >= seconds * 1000L
    }
}
