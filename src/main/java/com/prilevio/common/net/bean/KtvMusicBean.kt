/*
 * Describes one KTV song entry, identified by id alone, whose play state comes from comparing
 * continue_time with total_time.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class KtvMusicBean (
    var continue_time: Int =0,
    var id: Int = 0,// 音乐ID
    var file_name: String? = null,
    var music_name: String? = null,
    var author: String? = null,
    var room_id: Int =0,
    var total_time: Int =0,
    var user: UserBean? = null,
    var status: Int =0,
    var video_id: Int,
    var video_url: String?=null,
    ) {

    /**
     * Only id decides equality, so entries with the same id but different progress or user compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else (other is KtvMusicBean)  &&
            other.id== id
    }

    override fun hashCode(): Int {
        return id
    }

    fun isSinging():Boolean{
        return continue_time>0
    }

    /**
     * Also true when both times are 0, as in a freshly built bean.
     */
    fun isSingOver():Boolean{
        return continue_time>=total_time
    }

    fun isVideo():Boolean{
        return !video_url.isNullOrEmpty()
    }
}
