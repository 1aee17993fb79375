package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun delayedRoomReset(
    room: ChatRoomRtcController
) {
    // Waits one second, then sends a video heart.
    delay(1000)
    room.sendVideoHeart()
}
