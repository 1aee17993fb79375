/*
 * Suspends one second, then calls owner.refreshData; cancelling the calling coroutine during the
 * delay skips the refresh.
 */
package app.common.startup

import kotlinx.coroutines.delay

/**
 * 首页延迟 1s 再 [MainFragment.refreshData]。
 */
class HomeDelayRefresh1s(
    private val owner: MainFragment
) {
    suspend operator fun invoke() {
        delay(1000)
        owner.refreshData()
    }
}
