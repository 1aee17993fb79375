/*
 * Reloads the room's crystal info through loadGiftHistory after a five-second wait.
 */
package app.room

import kotlinx.coroutines.delay
import app.room.RoomFragment as RoomChatFragment

class DelayedRefreshJob(private val room: RoomChatFragment) {
    suspend fun run() {
        delay(5000)
        room.loadGiftHistory()
    }
}
