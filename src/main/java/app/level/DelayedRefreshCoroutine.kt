package app.level

import kotlinx.coroutines.delay

/**
 * 延迟强制刷新
 */
internal suspend fun delayedRefresh(viewModel: MineFragment) {
    // Forces one extra reload 5 seconds after launch.
    delay(5000)
    viewModel.loadGiftWall()
}
