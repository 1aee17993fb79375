/*
 * Waits 500 ms, then passes bean to room.applyGame, unless the coroutine is cancelled during the
 * wait.
 */
package app.room

import com.prilevio.common.net.bean.GameBean
import kotlinx.coroutines.delay

class DelayedApply(private val room: RoomFragment, private val bean: GameBean) {
    suspend fun run() {
        delay(500)
        room.applyGame(bean)
    }
}
