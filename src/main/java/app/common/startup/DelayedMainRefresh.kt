/*
 * Suspends for REFRESH_DELAY milliseconds, then calls refreshData on the fragment; cancelling
 * during the wait skips the refresh.
 */
package app.common.startup

import kotlinx.coroutines.delay

internal class DelayedMainRefresh(
    private val fragment: MainFragment
) {
    companion object {
        private const val REFRESH_DELAY = 1000L
    }

    suspend fun run() {
        delay(REFRESH_DELAY)
        fragment.refreshData()
    }
}
