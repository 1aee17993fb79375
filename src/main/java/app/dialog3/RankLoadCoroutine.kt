/*
 * Loads cached ranking lists for a RankFragment and refreshes its view whenever one is found. Gift
 * ranks come straight from the data cache. Star, room and family ranks are JSON strings in a cache
 * store, keyed by the login user id. The stages run in a fixed order, and a stage that finds
 * nothing or fails to parse is skipped without stopping the rest. Gift, star and room results are
 * written to the fragment before refreshRanks runs on the main dispatcher.
 */
package app.dialog3

import app.core.AppServiceLocator
import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.FamilyRankBean
import com.prilevio.common.net.bean.RanksBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.JsonUtils

// 加载所有缓存数据并刷新UI
            class RankLoadCoroutine(  private val viewModel: RankFragment
) {
    /**
     * Field writes happen on the caller's dispatcher, and only refreshRanks is switched to
     * Dispatchers.Main; each switch suspends until that refresh returns.
     */
    suspend fun run() {
            val cachedGiftRank = AppServiceLocator.getDataCache().getCachedGamaGiftRank()
            if (cachedGiftRank != null) {
                viewModel.giftRanks = cachedGiftRank
                // Refreshing after each stage lets the view show gift ranks before the later
                // caches are read.
                withContext(Dispatchers.Main) { viewModel.refreshRanks() }
            }

            val starCacheStore = AppServiceLocator.getDataCache().getCacheStore()
            val starLoginUser = CompanionFactory.getLoginUser()
            // With no login user, the template puts "null" at the end of the key, so the lookup
            // still runs against that key.
            val starJson = starCacheStore.getString("GamaStarRankData_${starLoginUser?.id}")
            val processedRanks = if (starJson != null) {
                try {
                    JsonUtils.fromJson<ArrayList<RanksBean.RankUser>>(
                        starJson,
                        JsonUtils.listType(RanksBean.RankUser::class.java)
                    )
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            if (processedRanks != null) {
                viewModel.starRanks = processedRanks
                withContext(Dispatchers.Main) { viewModel.refreshRanks() }
            }

            val roomCacheStore = AppServiceLocator.getDataCache().getCacheStore()
            val roomLoginUser = CompanionFactory.getLoginUser()
            val roomJson = roomCacheStore.getString("GamaRoomRankData_${roomLoginUser?.id}")
            val processedRoomRanks = if (roomJson != null) {
                try {
                    JsonUtils.fromJson<ArrayList<RanksBean.RankUser>>(
                        roomJson,
                        JsonUtils.listType(RanksBean.RankUser::class.java)
                    )
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            if (processedRoomRanks != null) {
                viewModel.roomRanks = processedRoomRanks
                withContext(Dispatchers.Main) { viewModel.refreshRanks() }
            }

            val familyCacheStore = AppServiceLocator.getDataCache().getCacheStore()
            val familyLoginUser = CompanionFactory.getLoginUser()
            val familyJson = familyCacheStore.getString("GamaFamilyRankData_${familyLoginUser?.id}")
            val processedFamilyRanks = if (familyJson != null) {
                try {
                    JsonUtils.fromJson<ArrayList<FamilyRankBean>>(
                        familyJson,
                        JsonUtils.listType(FamilyRankBean::class.java)
                    )
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            if (processedFamilyRanks != null) {
                withContext(Dispatchers.Main) { viewModel.refreshRanks() }
            }
    }
}

/** The cache load RankFragment.initData launches. */
suspend fun RankFragment.rankLoadCoroutine() = RankLoadCoroutine(this).run()
