package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun clearRoomAfterDelay(
    room: ChatRoomRtcController
) {
    delay(2000L)
    // Waits two seconds, then fetches creator info with a null argument.
    room.fetchCreatorInfo(null)
}
