package app.liveroom

import kotlinx.coroutines.delay

internal suspend fun queuePollTask(
    host: RoomMicSeatController
) {
    delay(1000L)
    // Only pops the next entry if one is waiting; an empty queue ends the poll.
    if (host.cmdQueue.peek() != null) {
        host.showNextUserEnter()
    }
}
