package app.room

import kotlinx.coroutines.delay

class FinishActivityJob(private val room: RoomChatFragment) {
    suspend fun run() {
        try {
            val msg = ResourceUtils.B(R_2.string.room_dismissed, null)
            JsonUtils.v(msg)
            // Shows the dismissal notice for 2.5 s before finishing. Any error, including a
            // detached fragment, is swallowed.
            delay(2500)
            room.requireActivity().finish()
        } catch (e: Throwable) {
        }
    }
}
