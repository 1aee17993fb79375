/*
 * Turns an invitation card custom message into a chat entry. The UTF-8 JSON payload is parsed into
 * invitationCardMessage and stamped with the message ID. It is then summarized as the
 * R.string.invitation_card text through setExtra, which onGetDisplayString returns. No field from
 * the card is passed into the summary. Replies quote it via
 * CustomInvitationCardMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInvitationCardMessageReplyQuoteBean

class CustomInvitationCardMessageBean : TUIMessageBean() {

    var invitationCardMessage: CustomInvitationCardMessage? = null;

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            if (text.isNotEmpty()) {
                invitationCardMessage = Gson().fromJson(text, CustomInvitationCardMessage::class.java)

                // The message ID is kept on the card itself, so the card can be matched back to
                // its message.
                invitationCardMessage?.msgId = v2TIMMessage.msgID
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var msg = ""
        msg = if(invitationCardMessage != null){
            TUIMessageBean.wrapperKHString(ResourceUtils.getString(R.string.invitation_card, null))
        }else{
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }

        setExtra(msg)
    }

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomInvitationCardMessageReplyQuoteBean::class.java;
    }

    override fun onGetDisplayString(): String {
        return extra
    }
}
