package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun leaveChannelTask(
    room: ChatRoomRtcController
) {
    // Flag is cleared before leaving, so code reading it sees the channel as not joined.
    room.isRtcJoined = false
    room.rtcEngine?.leaveChannel()
    // Half-second gap between leaving and rejoining the channel.
    delay(500)
    room.joinRtcChannel()
}
