/*
 * Handles a shared room card custom message. The payload bytes are read as UTF-8 JSON into
 * shareRoomMessage, and the message ID is copied onto it. R.string.share_room formatted with
 * room_name becomes the summary stored via setExtra. onGetDisplayString returns that summary, and
 * replies use CustomRoomCardMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomRoomCardMessageReplyQuoteBean

class CustomRoomCardMessageBean : TUIMessageBean() {

    var shareRoomMessage: CustomRoomCardMessage? = null

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomRoomCardMessageReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            // An empty payload skips parsing entirely, and any thrown error is printed and
            // swallowed. Either case leaves shareRoomMessage unset on a fresh bean, so the summary
            // falls back to no_support_msg.
            if (text.isNotEmpty()) {
                shareRoomMessage = Gson().fromJson(text, CustomRoomCardMessage::class.java)

                shareRoomMessage?.msgId = v2TIMMessage.msgID
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var msg = ""
        msg = if (shareRoomMessage != null) {
            TUIMessageBean.wrapperKHString(ResourceUtils.getString(R.string.share_room, shareRoomMessage?.room_name))
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }

        setExtra(msg)
    }
}
