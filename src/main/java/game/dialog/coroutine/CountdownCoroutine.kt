/*
 * Counts down on the window's label once per second, then closes the window.
 */
package game.dialog.coroutine

import com.prilevio.app.ui.game.dialog.MatchGameWindow
import kotlinx.coroutines.delay

/**
 * 倒计时协程，倒数到 0 后关闭窗口；起始值为负时直接结束
 */
suspend fun countdownCoroutine(window: MatchGameWindow, seconds: Int) {
    var remaining = seconds
    while (true) {
        // A negative start returns without closing the window.
        if (remaining < 0) {
            return
        }
        if (remaining == 0) {
            window.bind.tvCountdown.text = null
            delay(500)
            break
        }
        // Starting at 2 shows (2s), then (1s), then clears the label.
        window.bind.tvCountdown.text = "(" + remaining + "s)"
        remaining--
        delay(1000)
    }
    window.closeWindow()
}
