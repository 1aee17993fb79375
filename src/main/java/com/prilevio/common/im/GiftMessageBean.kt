/*
 * Wraps a RoomGiftCmd as a TUIMessageInterface message and gives it a text key built from the
 * sender, the gift and the receivers.
 */
package com.prilevio.common.im

import androidx.annotation.Keep
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface

@Keep
class GiftMessageBean : TUIMessageInterface {
    var roomGiftCmd : RoomGiftCmd? = null

    // 由送礼人id、礼物名和排序后的收礼人id组成，用"_"分割
    fun id() : String {
        // For example, user 7 sending Rose to receivers 5 and 3 gives "7_Rose_3_5". A null command
        // gives "null_null_null".
        return "${roomGiftCmd?.user_id}_${roomGiftCmd?.gift_name}_${roomGiftCmd?.other_ids?.sorted()?.joinToString("_")}"
    }
}
