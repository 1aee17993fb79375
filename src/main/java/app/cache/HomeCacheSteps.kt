package app.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * loadCacheData's main-thread steps: each runs its coroutine body class beside this file
 * (DemoGamesCoroutine, UpdateMatchUiCoroutine, RefreshMatchCoroutine, ApplyCachedListCoroutine).
 */

suspend fun HomeFragment.demoGames() = runBody(DemoGamesCoroutine(this, null))

suspend fun HomeFragment.updateMatchUi() = runBody(UpdateMatchUiCoroutine(this, null))

suspend fun HomeFragment.refreshMatch() = runBody(RefreshMatchCoroutine(this, null))

suspend fun HomeFragment.applyCachedList() = runBody(ApplyCachedListCoroutine(this, null))

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Function2<Any?, Any?, Any?>) {
    coroutineScope { (body as suspend CoroutineScope.() -> Unit).invoke(this) }
}
