/*
 * Pairs a MsgType string with an optional MsgContent holding the message text.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class MsgBody(
    var MsgContent : MsgContent? = null,
    var MsgType :String?= null
) {

    companion object
}
