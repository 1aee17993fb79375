/*
 * Waits half a second, then unmutes local audio only if a room state exists and the logged-in user
 * is on its mic.
 */
package app.ktv

import app.room.RoomFragment
import app.liveroom.getLoginUser
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.delay

internal object LoginStateCheck {

    suspend fun run() {
        delay(500)
        val roomState = RoomFragment.roomState
        if (roomState != null && roomState.isUserOnMic(LoginUserBean.getLoginUser()?.id)) {
            RoomFragment.roomState?.muteLocalAudio(false)
        }
    }
}
