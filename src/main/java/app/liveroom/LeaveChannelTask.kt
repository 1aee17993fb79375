package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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

/** Runs [leaveChannelTask] as the body of a launched coroutine; [completion] is not used. */
class LeaveChannelTask(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = leaveChannelTask(room)
}
