/*
 * Waits 500 ms, then calls room.stop, unless cancelled first.
 */
package app.room

import kotlinx.coroutines.delay

class DelayedStop(private val room: RoomFragment) {
    suspend fun run() {
        delay(500)
        room.stop()
    }
}
