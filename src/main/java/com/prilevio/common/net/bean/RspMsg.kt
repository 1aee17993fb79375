/*
 * Holds a received message's sender, body list and sequence number, with helpers that return the
 * sender and the first body's text.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class RspMsg(
    var From_Account: String? = null,
    var MsgBody: ArrayList<MsgBody>? = null,
    var MsgSeq: Int = 0
) {

    /** The default-argument form Java builds it with (GroupMessageLoader.convertMessage); mask and marker are not read. */
    constructor(From_Account: String?, MsgBody: ArrayList<MsgBody>?, MsgSeq: Int, mask: Int, marker: Any?) : this(From_Account, MsgBody, MsgSeq)

    override fun toString(): String {
        return "RspMsg(From_Account=$From_Account, MsgBody=$MsgBody, MsgSeq=$MsgSeq)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RspMsg) return false

        if (From_Account != other.From_Account) return false
        // ArrayList equality compares elements in order, so two lists holding equal items in the
        // same order match.
        if (MsgBody != other.MsgBody) return false
        if (MsgSeq != other.MsgSeq) return false

        return true
    }

    override fun hashCode(): Int {
        var result = From_Account?.hashCode() ?: 0
        result = 31 * result + (MsgBody?.hashCode() ?: 0)
        result = 31 * result + MsgSeq
        return result
    }

    fun sender() = From_Account

    /**
     * Null when the body list is null or empty, or when the first body has no content. Later
     * bodies are never read.
     */
    fun text() = MsgBody?.firstOrNull()?.MsgContent?.Text
}
