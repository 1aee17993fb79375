package app.home

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 最多等待 2 秒让当前 tab 数据加载完成，再判断是否为空：
 * 有数据 → 刷新列表；
 * 无数据 → 显示空状态。
 */
suspend fun rankEmptyCheckCoroutine(fragment: RanksFragment) {
    // If 2000 ms pass the wait gives up and the check below runs anyway on whatever data is
    // present, even if that is stale or absent.
    withTimeoutOrNull(2000) {
        awaitLoadedCoroutine(fragment)
    }
    // A null ranksBean, a null list and an empty list all show the empty state.
    if (fragment.ranksBean?.rank_list.isNullOrEmpty()) {
        fragment.binding.refreshView.showEmpty()
    } else {
        fragment.loadRanks()
    }
}
