/*
 * Carries a room's KTV song-list change: the song id, the room id and a status code, whose
 * meanings are the STATUS_ constants below.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep

/**
 * KTV点歌命令。
 * status:
 * 1.代表添加歌曲
 * 2.代表删除歌曲
 * 3.直接播放某首歌曲
 * 4.排序变了
 */
@Keep
data class RoomKtvCmd(
        var id: Int = 0,
        var room_id: Int = 0,
        var status: Int = 0
) : SystemCmd() {
    override fun toString(): String {
        return "RoomKtvCmd(id=$id, room_id=$room_id, status=$status)"
    }

    companion object {
        const val STATUS_ADD_MUSIC = 1
        const val STATUS_REMOVE_MUSIC = 2
        const val STATUS_PLAY_MUSIC = 3
        const val STATUS_SORT_MUSIC = 4
    }
}
