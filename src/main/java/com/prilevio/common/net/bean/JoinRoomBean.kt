/*
 * Pairs a room id with its sign; either may be null.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class JoinRoomBean(
        var room_id:Int?,
        var room_sign:String?

)
