/*
 * Waits 300 ms, then resets to page 1, clears the gifts and reloads if more than 300000 ms (five
 * minutes) have passed since the last update.
 */
package app.level

import kotlinx.coroutines.delay
import app.level.MineFragment as GiftWallPresenter

/**
 * 缓存过期
 */
internal suspend fun cacheExpiry(viewModel: GiftWallPresenter) {
    delay(300)
    if (System.currentTimeMillis() - viewModel.lastUpdateTime > 5 * 1000 * 60) {
        viewModel.pageNum = 1
        viewModel.gifts.clear()
        viewModel.loadGiftWall()
    }
}
