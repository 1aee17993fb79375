/*
 * Wraps a single nullable Text string, printed by the hand-written toString.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class MsgContent(
    var Text:String? = null
) {
    override fun toString(): String {
        return "MsgContent(Text=$Text)"
    }
}
