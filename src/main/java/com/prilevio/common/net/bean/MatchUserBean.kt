/*
 * Holds a game id, a room id and total_time, with equality and hashing over all three values.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class MatchUserBean(
        var game_id: Int,
        var room_id: Int,
        var total_time:Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchUserBean) return false

        if (game_id != other.game_id) return false
        if (room_id != other.room_id) return false
        if (total_time != other.total_time) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold: game 2, room 5, time 0 gives (2*31+5)*31+0 = 2077.
     */
    override fun hashCode(): Int {
        var result = game_id
        result = 31 * result + room_id
        result = 31 * result + total_time
        return result
    }
}
