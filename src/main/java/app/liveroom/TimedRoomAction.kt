/*
 * Waits maxMicSeats seconds (8 seats gives 8000 ms), then reloads room info.
 */
package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun timedRoomAction(
    room: ChatRoomRtcController
) {
    val delayMs = room.maxMicSeats * 1000L
    delay(delayMs)
    room.loadRoomInfo()
}
