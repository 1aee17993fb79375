/*
 * Suspends in 200 ms steps until the fragment's hasLoaded flag becomes true.
 */
package app.cache

import kotlinx.coroutines.delay

suspend fun HomeFragment.pollUntilLoaded() {
    // 每 200ms 检查一次，直到条件满足
    while (!hasLoaded) {
        delay(200)
    }
}
