package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun delayedRoomAction(
    room: ChatRoomRtcController
) {
    // Reloads room info after a fixed two-second pause.
    delay(2000)
    room.loadRoomInfo()
}
