/*
 * Waits one second, then runs the window's no-seat close check.
 */
package game.dialog.coroutine

import com.prilevio.app.ui.game.dialog.MatchGameWindow
import kotlinx.coroutines.delay

/**
 * 座位检测协程
 */
suspend fun seatCheckCoroutine(window: MatchGameWindow) {
    delay(1000)
    window.checkCloseIfNoSeat()
}
