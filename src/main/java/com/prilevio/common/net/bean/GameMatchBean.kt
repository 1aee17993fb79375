/*
 * Holds the banners, games, room ids and user music entries of one game match result as four
 * optional lists, with hand-written equals and hashCode over those lists.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GameMatchBean(
    var game_banner: ArrayList<EventBean>? = null,
    var game_list: ArrayList<GameBean>? = null,
    var karaoke_room: ArrayList<Int>? = null,//KTV房间id列表
    var music_user: ArrayList<String>? = null,//匹配用户音乐列表

) {
    /**
     * Relies on ArrayList equality, so lists match only with equal elements in the same order, and
     * a null list equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameMatchBean) return false

        if (game_banner != other.game_banner) return false
        if (game_list != other.game_list) return false
        if (karaoke_room != other.karaoke_room) return false
        if (music_user != other.music_user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = game_banner?.hashCode() ?: 0
        result = 31 * result + (game_list?.hashCode() ?: 0)
        result = 31 * result + (karaoke_room?.hashCode() ?: 0)
        result = 31 * result + (music_user?.hashCode() ?: 0)
        return result
    }

}
