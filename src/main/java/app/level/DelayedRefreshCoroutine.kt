/*
 * Waits five seconds, then reloads the gift wall with no staleness check.
 */
package app.level

import kotlinx.coroutines.delay
import app.level.MineFragment as GiftWallPresenter

/**
 * 延迟强制刷新
 */
internal suspend fun delayedRefresh(viewModel: GiftWallPresenter) {
    delay(5000)
    viewModel.loadGiftWall()
}
