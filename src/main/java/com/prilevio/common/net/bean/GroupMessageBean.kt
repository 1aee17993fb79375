/*
 * Pairs a group id with its RspMsg list, and both stay null until set.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GroupMessageBean(
    var GroupId: String? = null,
    var RspMsgList: ArrayList<RspMsg>? = null
)
