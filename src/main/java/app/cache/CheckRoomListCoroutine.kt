/*
 * Waits at most two seconds for the cache load, then refreshes; a timeout ends only the wait,
 * never the refresh.
 */
package app.cache

import app.ui.binding.HomeBinding2
import kotlinx.coroutines.withTimeoutOrNull

suspend fun HomeFragment.checkRoomList() {
    // 在 2000ms 内检查条件，每 200ms 检查一次
    withTimeoutOrNull(2000L) {
        pollUntilLoaded()
    }

    // 根据房间列表是否为空决定刷新方式
    if (topList?.isNotEmpty() == true) refreshData()
    else (binding as HomeBinding2).musicHeader.refresh()

}
