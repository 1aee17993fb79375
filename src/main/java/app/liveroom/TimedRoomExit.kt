package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun timedRoomExit(
    room: ChatRoomRtcController
) {
    // One second per mic seat, e.g. 5 seats wait 5000 ms.
    val delayMs = room.maxMicSeats * 1000L
    delay(delayMs)
    room.loadRoomInfo()
}
