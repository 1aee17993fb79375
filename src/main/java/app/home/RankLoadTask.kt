/*
 * Fetches the cached rank list for the fragment's category and period, then stores and renders it
 * on the main thread when it is present. It then sets loading, which releases
 * awaitLoadedCoroutine; an exception skips that step and only prints.
 */
package app.home

import app.core.AppServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载单个 tab 的排行数据，取到数据后切到主线程刷新。
 * 请求结束后标记加载完成；出错时打印异常。
 */
suspend fun RanksFragment.loadRankTask() = runCatching {
    val bean = AppServiceLocator.getInstance().getCachedRankList(category, period)

    if (bean != null) {
        ranksBean = bean
        withContext(Dispatchers.Main){
            loadRanks()
        }
    }

    loading = true
}.exceptionOrNull()?.let { e-> e.printStackTrace()}
