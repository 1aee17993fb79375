/*
 * Waits 500 ms, then calls room.release, unless cancelled first.
 */
package app.room

import kotlinx.coroutines.delay

class DelayedRelease(private val room: RoomFragment) {
    suspend fun run() {
        delay(500)
        room.release()
    }
}
