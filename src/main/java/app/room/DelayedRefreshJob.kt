package app.room

import kotlinx.coroutines.delay

class DelayedRefreshJob(private val room: RoomFragment) {
    suspend fun run() {
        // Reloads gift history after 5 seconds. Cancelling the scope skips the reload.
        delay(5000)
        room.loadGiftHistory()
    }
}
