/*
 * Wraps a RoomBoxCmd as a TUIMessageInterface message, built by RoomBoxCmd.toBoxResultMessageBean.
 */
package com.prilevio.common.im

import androidx.annotation.Keep
import com.prilevio.common.im.cmd.RoomBoxCmd
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface

@Keep
class BoxResultMessageBean : TUIMessageInterface {
    var roomBoxCmd: RoomBoxCmd? = null
}
