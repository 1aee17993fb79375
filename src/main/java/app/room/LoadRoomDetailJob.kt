/*
 * Applies this room's cached detail, if one exists, to the shared room controller with its mic
 * list cleared, then runs LoadRoomCoroutine on the main thread; any failure is only logged.
 */
package app.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Logger2
import app.core.AppServiceLocator
import app.room.RoomFragment as RoomChatFragment

class LoadRoomDetailJob(private val room: RoomChatFragment) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val cachedRoom = AppServiceLocator.getSharedInstance().getCachedRoomDetail(room.roomId) ?: return
            // With no room controller the detail is not applied, yet LoadRoomCoroutine still runs.
            RoomChatFragment.roomState?.apply {
                cachedRoom.setMiclist(null)
                onRoomDetailUpdate(cachedRoom, null)
            }
            withContext(Dispatchers.Main) {
                LoadRoomCoroutine(room).invoke()
            }
        } catch (e: Throwable) {
            Logger2.e(e.localizedMessage)
        }
    }
}

/** The setter form this job calls on the cached detail. */
private fun com.prilevio.common.net.bean.RoomDetailBean.setMiclist(list: ArrayList<com.prilevio.common.net.bean.RoomMicCmd?>?) {
    miclist = list
}
