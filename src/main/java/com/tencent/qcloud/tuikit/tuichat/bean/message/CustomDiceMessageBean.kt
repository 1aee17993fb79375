/*
 * Turns a dice custom message into a chat list entry. onProcessMessage decodes the custom
 * element's bytes as UTF-8 JSON into customDiceMessage, then stores a summary string with
 * setExtra. onGetDisplayString returns that stored string, so it is only as current as the last
 * onProcessMessage call. Quoting a dice message goes through CustomDiceMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDiceMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomDiceMessageReplyQuoteBean

class CustomDiceMessageBean : TUIMessageBean() {
    var customDiceMessage: CustomDiceMessage? = null

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Any failure while reading or parsing is printed and swallowed. customDiceMessage then
        // keeps its earlier value, which is null on a fresh bean, and the summary falls back to
        // no_support_msg.
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            if (text.isNotEmpty()) {
                customDiceMessage = Gson().fromJson(text, CustomDiceMessage::class.java)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        var msgDesc = ""
        msgDesc = if (customDiceMessage != null) {
            TUIMessageBean.wrapperKHString(ResourceUtils.getString(R.string.dice, null))
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }
        setExtra(msgDesc)
    }

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomDiceMessageReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }
}
