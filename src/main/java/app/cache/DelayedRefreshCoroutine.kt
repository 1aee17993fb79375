package app.cache

import kotlinx.coroutines.delay

/**
 * Waits two seconds before loading prize data.
 */
suspend fun HomeFragment.delayedRefresh() {
    delay(2000L)
    loadPrizeData()
}

/** The form HomeRequestLambda launches: [delayedRefresh] on [fragment]. */
suspend fun DelayedRefreshCoroutine(fragment: HomeFragment) = fragment.delayedRefresh()
