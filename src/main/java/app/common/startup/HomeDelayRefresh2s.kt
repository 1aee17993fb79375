/*
 * Suspends two seconds, then calls owner.refreshData; cancelling the calling coroutine during the
 * delay skips the refresh.
 */
package app.common.startup

import kotlinx.coroutines.delay

/**
 * 首页延迟 2s 再 [MainFragment.refreshData]。
 */
class HomeDelayRefresh2s(
    private val owner: MainFragment
) {
    suspend operator fun invoke() {
        delay(2000)
        owner.refreshData()
    }
}
