/*
 * After 100 ms, posts tab index 0 and then the bean's id as the target position, in that order.
 */
package app.home

import topic.bus.EventBus
import topic.bus.EventBus2
import com.prilevio.common.net.bean.EventBean
import kotlinx.coroutines.delay

suspend fun HotTabFragment.postTabEvent(bean: EventBean) {
    delay(100)
    EventBus.post(EventBus2.channel("EVENT_TAB_INDEX"), 0)
    EventBus.post(EventBus2.channel("EVENT_TAB_TO_POSITION"), bean.id)
}
