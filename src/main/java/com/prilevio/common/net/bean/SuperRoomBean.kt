package com.prilevio.common.net.bean

import androidx.annotation.Keep

/** Answer of user_center's super_list: the thumbnails shown for a group without its own icons. */
@Keep
data class SuperRoomBean(
    var thumb_list: ArrayList<Any>? = null
)
