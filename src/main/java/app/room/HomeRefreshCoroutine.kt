package app.room

import topic.bus.EventBus2
import kotlinx.coroutines.delay

/**
 * Delays briefly, then posts the home data refresh event.
 */
suspend fun HomeRefreshCoroutine() {
    // Waits 500 ms first, so the refresh event is posted only after the pause.
    delay(500L)
    EventBus2.post(0L, "REFRESH_HOME_DATA")
}
