/*
 * Waits thirty seconds, then reloads the apply count once.
 */
package app.tribe

import kotlinx.coroutines.delay

suspend fun TribeDetailFragment2.pollTribeDetail() {
    delay(30000L)
    loadApplyCount()
}
