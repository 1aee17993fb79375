package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun resetRoomAfterDelay(
    room: ChatRoomRtcController
) {
    // Waits one second before rejoining the group chat.
    delay(1000L)
    room.joinGroupChat()
}
