/*
 * Passes the room-dismissed string to JsonUtils.v, then after 2.5 seconds finishes the room
 * screen's activity.
 */
package app.room

import com.tencent.qcloud.tuikit.tuichat.R_2
import kotlinx.coroutines.delay
import util.JsonUtils
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment

class FinishActivityJob(private val room: RoomChatFragment) {
    suspend fun run() {
        try {
            val msg = ResourceUtils.getString(R_2.string.room_dismissed, null)
            JsonUtils.v(msg)
            delay(2500)
            // requireActivity throws once the fragment is detached; the catch ends the job
            // quietly.
            room.requireActivity().finish()
        } catch (e: Throwable) {
        }
    }
}
