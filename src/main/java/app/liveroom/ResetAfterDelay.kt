package app.liveroom

import kotlinx.coroutines.delay

/**
 * Suspends one second, then sends a video heart; cancelling the coroutine during the wait skips
 * the send.
 */
internal suspend fun resetAfterDelay(
    room: ChatRoomRtcController
) {
    delay(1000L)
    room.sendVideoHeart()
}
