/*
 * Suspends, polling every 50 ms, until the fragment's loading flag becomes true.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun awaitLoadedCoroutine(fragment: RanksFragment) {
    while (!fragment.loading) {
        delay(50)
    }

}
