/*
 * Waits 100 ms, moves the rank tabs to page 2, waits again, then posts date index 0.
 */
package app.home

import topic.bus.EventBus
import topic.bus.EventBus2
import kotlinx.coroutines.delay

suspend fun RankTabsFragment.selectDefaultTabs() {
    delay(100)
    EventBus.post(EventBus2.channel("RANK_TAB_INDEX"), 2)
    delay(100)
    EventBus.post(EventBus2.channel("RANK_TAB_DATE_INDEX"), 0)
}
