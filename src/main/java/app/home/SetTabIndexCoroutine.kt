/*
 * Selects rank tab 1, then its first date page, each post 100 ms apart.
 */
package app.home

import topic.bus.EventBus
import topic.bus.EventBus2
import kotlinx.coroutines.delay

suspend fun setTabIndexCoroutine() {
    delay(100)
    EventBus.post(EventBus2.get<Int>("RANK_TAB_INDEX"),1)

    delay(100)
    EventBus.post(EventBus2.get<Int>("RANK_TAB_DATE_INDEX"),0)
}
