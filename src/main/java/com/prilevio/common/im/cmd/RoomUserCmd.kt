/*
 * Carries a room-membership or seat event: the room, the affected user and operator, the online
 * count, and the game, seat and video values.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep

import com.prilevio.common.net.bean.UserBean

/**
 * 用户进入/出 房间，上麦/下麦
 */
@Keep
data class RoomUserCmd constructor(
        var room_id: Int=0,
        var user: UserBean? = null,
        var online_number: Int = 0,
        var content: String? = null,
        var operator: UserBean? = null,
        var game_type: Int = 0,
        var seat_number: Int = 0,
        var video_status: Int = 0,
) : SystemCmd() {

    /** The id of the user the command is about. */
    fun userId(): Int? = user?.userId()

    /**
     * Lists every constructor field, and user and operator print through UserBean's own toString.
     */
    override fun toString(): String {
        return "RoomUserCmd(room_id=$room_id, user=$user, online_number=$online_number, content=$content, operator=$operator, game_type=$game_type, seat_number=$seat_number, video_status=$video_status)"
    }
}
