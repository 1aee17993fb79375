/*
 * Groups three nullable RoomInfoBean lists; with no default values, every constructor call must
 * pass all three, even when null.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class MyRoomBean(
    val favorite_list: ArrayList<RoomInfoBean>?,
    val my_list: ArrayList<RoomInfoBean>?,
    val recent_list: ArrayList<RoomInfoBean>?
) {
    override fun toString(): String {
        return "MyRoomBean(favorite_list=$favorite_list, my_list=$my_list, recent_list=$recent_list)"
    }
}
