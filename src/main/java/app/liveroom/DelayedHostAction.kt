package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun delayedHostAction(
    host: RoomMicSeatController
) {
    // Keeps the enter panel visible for three seconds before hiding it.
    delay(3000L)
    host.hideEnterPanel()
}
