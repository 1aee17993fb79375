/*
 * Shows the error toast, waits one second, then requests the room info again, handled by
 * RoomEventHandler 18 and tied to the room screen.
 */
package app.room

import app.api.RoomApi
import request.RequestLauncher
import kotlinx.coroutines.delay
import util.ErrorToast
import app.room.RoomFragment as RoomChatFragment

class DelayedReconnectJob(private val error: Throwable, private val room: RoomChatFragment) {
    suspend fun run() {
        ErrorToast.show(error)
        delay(1000)
        RequestLauncher.launch(RoomApi.request(RoomApi.getRoomInfo(room.roomId), RoomEventHandler(18, room)), room)
    }
}
