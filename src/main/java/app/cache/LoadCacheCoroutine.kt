/*
 * Fills the fragment's game match, gift rank and recommended room fields from the app data cache,
 * and switches to the main dispatcher for each UI update. Any missing cache entry is skipped, and
 * an absent or empty game list shows demo games instead. hasLoaded is set only after all three
 * reads finish, and pollUntilLoaded waits for that flag. Any Throwable is logged and leaves
 * hasLoaded untouched.
 */
package app.cache

import app.core.AppServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Logger2

suspend fun HomeFragment.loadCacheData() {
    val t1 = System.currentTimeMillis()
    Logger2.log("loadCacheData start")
    try {
        val cM = AppServiceLocator.appDataCache().getCachedGameMatch()
        if (cM != null) {
            Logger2.log("gameMatchCache has cache:" + cM.game_list?.size)
            gameMatch = cM
        }
        val gameList = cM?.game_list
        if (gameList == null || gameList.isEmpty()) {
            withContext(Dispatchers.Main) {
                demoGames()
            }
        }
        // Runs whether or not the cache had games, after any demo games are placed.
        withContext(Dispatchers.Main) {
            updateMatchUi()
        }

        val cRank = AppServiceLocator.appDataCache().getCachedGamaGiftRank()
        if (cRank != null) {
            Logger2.log("rankListCache has cache:" + cRank.size)
            rankUsers = cRank
            withContext(Dispatchers.Main) {
                refreshMatch()
            }
        }

        val cR = AppServiceLocator.appDataCache().getCachedRecommendRooms()
        if (cR != null) {
            Logger2.log("roomListCache has cache:" + cR.size)
            topList = cR
            withContext(Dispatchers.Main) {
                applyCachedList()
            }
        }
        val t2 = System.currentTimeMillis()
        Logger2.log("loadCacheData end->cost time:" + (t2 - t1) + "ms")
        hasLoaded = true
    } catch (e: Throwable) {
        Logger2.error(e)
    }
}
