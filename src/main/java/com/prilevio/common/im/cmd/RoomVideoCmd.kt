/*
 * Holds one room video command payload (the acting user, video_id, room_id, video_second and a
 * status code matching one of the four constants below) on top of the cmd number from SystemCmd.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep
import com.prilevio.common.net.bean.UserBean

@Keep
data class RoomVideoCmd(var user: UserBean? = null,
                        var video_id: String? = null,
                        var room_id: Int = 0,
                        var status: Int = 0,
                        var video_second: Int = 0) : SystemCmd() {

    companion object {
        const val STATUS_ADD_MUSIC = 1
        const val STATUS_REMOVE_MUSIC = 2
        const val STATUS_PLAY_MUSIC = 3
        const val STATUS_SORT_MUSIC = 4
    }
}
