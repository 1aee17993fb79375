/*
 * Loads room pages 1, 4 and 7, then hands all three results to RankResponseLoader on the main
 * thread.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun HotTabFragment.loadHomeData() {
    coroutineScope {
        // Each async is awaited at once, so the three pages load one after another.
        val list1 = async {
            loadRoomPage(1)
        }.await()
        val list2 = async {
            loadRoomPage(4)
        }.await()
        val list3 = async {
            loadRoomPage(7)
        }.await()
        withContext(Dispatchers.Main, coroutineBody(RankResponseLoader(list1, list2, list3, this@loadHomeData, null)))
    }
}
