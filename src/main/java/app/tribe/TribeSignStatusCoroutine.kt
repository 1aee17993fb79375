/*
 * Waits one second, reloads tasks, then broadcasts REFRESH_SIGN_STATUS on the event bus.
 */
package app.tribe

import topic.bus.EventBus2
import kotlinx.coroutines.delay

suspend fun TribeDetailFragment2.refreshSignStatus() {
    delay(1000L)
    loadTasks()
    EventBus2.send(0L, "REFRESH_SIGN_STATUS")
}
