package app.room

import app.api.RoomApi
import kotlinx.coroutines.delay

class DelayedReconnectJob(private val error: Throwable, private val room: RoomChatFragment) {
    suspend fun run() {
        com.bumptech.glide.c_2.B(error)
        // Reports the error, then retries room info one second later with handler tag 18.
        delay(1000)
        RequestLauncher.launch(RoomApi.request(RoomApi.getRoomInfo(room.roomId), RoomEventHandler(18, room)), room)
    }
}
