/*
 * Posts main, discover, rank and rank-date tab indices to the event bus in that order, 100 ms
 * apart; the rank tab index is 2.
 */
package app.dialog3

import topic.bus.EventBus
import topic.bus.EventBus2
import kotlinx.coroutines.delay

object TabIndexInitA {
    suspend fun run() {
        EventBus.put(EventBus2.keyOf("MAIN_TAB_INDEX"), 1)
        delay(100)
        EventBus.put(EventBus2.keyOf("DISCOVER_TAB_INDEX"), 3)
        delay(100)
        EventBus.put(EventBus2.keyOf("RANK_TAB_INDEX"), 2)
        delay(100)
        EventBus.put(EventBus2.keyOf("RANK_TAB_DATE_INDEX"), 1)
    }
}
