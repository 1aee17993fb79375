/*
 * Waits one second, then runs the window's no-player close check.
 */
package game.dialog.coroutine

import com.prilevio.app.ui.game.dialog.MatchGameWindow
import kotlinx.coroutines.delay

/**
 * 玩家检测协程
 */
suspend fun playerCheckCoroutine(window: MatchGameWindow) {
    delay(1000)
    window.checkCloseIfNoPlayer()
}
