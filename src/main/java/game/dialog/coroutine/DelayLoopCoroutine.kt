/*
 * Suspends forever in 550 ms steps, ending only through coroutine cancellation.
 */
package game.dialog.coroutine

import kotlinx.coroutines.delay

/**
 * 延迟循环协程
 */
suspend fun delayLoopCoroutine() {
    while (true) {
        delay(50L)
        delay(500)
    }
}
