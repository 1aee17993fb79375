/*
 * Parses a shared game card from a custom message's UTF-8 JSON payload into gameCardMessage and
 * tags it with the message ID. It then stores a summary through setExtra, which onGetDisplayString
 * later returns. The summary formats R.string.share_game with the card's room_name. An empty
 * payload or a parse failure leaves the field unset on a fresh bean and yields the generic
 * unsupported-message text. Replies quote it through CustomGameCardMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGameCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomGameCardMessageReplyQuoteBean

class CustomGameCardMessageBean : TUIMessageBean() {

    var gameCardMessage: CustomGameCardMessage? = null


    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomGameCardMessageReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            if (text.isNotEmpty()) {
                gameCardMessage = Gson().fromJson(text, CustomGameCardMessage::class.java)
                // Copies the SDK message ID onto the parsed card, so the card carries the ID of
                // the message it was parsed from.
                gameCardMessage?.msgId = v2TIMMessage.msgID
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var msg = ""
        msg = if (gameCardMessage != null) {
            TUIMessageBean.wrapperKHString(ResourceUtils.getString(R.string.share_game, gameCardMessage?.room_name))
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }

        setExtra(msg)
    }
}
