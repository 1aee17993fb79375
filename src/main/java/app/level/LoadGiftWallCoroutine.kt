/*
 * Fills the presenter from the cached gift wall of the current login user. It appends the cached
 * gifts to whatever the gift list already holds and then notifies the presenter. When no cache
 * exists nothing changes, and any exception is caught and its stack trace printed.
 */
package app.level

import app.core.AppServiceLocator
import app.account.current
import util.Logger2
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.level.MineFragment as GiftWallPresenter

/**
 * 礼物墙页面
 */
internal suspend fun loadGiftWall(
    scope: CoroutineScope,
    viewModel: GiftWallPresenter
) {
    runCatching {
        // 先从缓存加载数据
        val giftWallCache =
            AppServiceLocator.getDataCache().getCachedGiftWall(
                LoginUserBean.current()?.id
            )
        Logger2.log("giftWallCache:${giftWallCache?.list?.size}")
        if (giftWallCache == null) {
            return@runCatching
        }
        viewModel.giftWall = giftWallCache
        giftWallCache.list?.let {
            viewModel.gifts.addAll(it)
        }
        // The change notice always runs on Dispatchers.Main, whichever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            viewModel.notifyGiftWallChanged()
        }
    }.exceptionOrNull()?.printStackTrace()
}
