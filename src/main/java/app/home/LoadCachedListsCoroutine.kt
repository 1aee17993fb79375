/*
 * Fills the hot tab from the app data cache, passing recommended rooms, banners and rank banners
 * that are present to their binders on the main thread, and then sets isInitialized.
 * checkDataEmpty polls that flag for up to 2000 ms before choosing between autoRefresh and
 * refreshData.
 */
package app.home

import app.core.AppServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Logger2

/**
 * 加载Rv缓存数据
 */
suspend fun HotTabFragment.loadCachedLists() {
    try {
        // 尝试从缓存中填充视图
        val roomInfoBeanListCache =
            AppServiceLocator.appDataCache().getCachedRecommendRooms()
        roomInfoBeanListCache?.let {
            Logger2.log("roomInfoBeanListCache has cache:${it.size}")
            withContext(Dispatchers.Main, coroutineBody(RankListSubmitter(this@loadCachedLists, it, null)))
        }

        val bannerListCache =
            AppServiceLocator.appDataCache().getCachedBanners()
        bannerListCache?.let {
            Logger2.log("bannerListCache has cache:${it.size}")
            withContext(Dispatchers.Main, coroutineBody(TopBannerBinder(this@loadCachedLists, it, null)))

        }
        val rankListCache =
            AppServiceLocator.appDataCache().getCachedRankBanners()
        rankListCache?.let {
            Logger2.log("rankListCache has cache:${it.size}")
            withContext(Dispatchers.Main, coroutineBody(BottomBannerBinder(this@loadCachedLists, it, null)))
        }
        // This is reached only if every cache step succeeds; a throw skips it, so checkDataEmpty
        // waits out its full timeout.
        this.isInitialized = true
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
