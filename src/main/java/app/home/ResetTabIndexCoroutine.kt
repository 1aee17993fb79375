/*
 * Selects rank tab 0, then its first date page, each post 100 ms apart.
 */
package app.home

import topic.bus.EventBus
import topic.bus.EventBus2
import kotlinx.coroutines.delay

suspend fun resetTabIndexCoroutine() {
    delay(100)
    EventBus.post(EventBus2.get<Int>("RANK_TAB_INDEX"),0)
    delay(100)
    EventBus.post(EventBus2.get<Int>("RANK_TAB_DATE_INDEX"),0)
}
