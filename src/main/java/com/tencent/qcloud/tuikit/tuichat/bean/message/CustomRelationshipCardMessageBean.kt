/*
 * Parses a relationship card custom message and turns it into a summary line. The wording depends
 * on the card's status and on which side sent it. onProcessMessage decodes the UTF-8 JSON payload
 * into relationshipCardMessage, stamps it with the message ID, builds the summary and stores it
 * with setExtra. onGetDisplayString only returns that stored text. Quoting goes through
 * CustomRelationshipCardMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomRelationshipCardMessageReplyQuoteBean

class CustomRelationshipCardMessageBean : TUIMessageBean() {

    var relationshipCardMessage: CustomRelationshipCardMessage? = null

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomRelationshipCardMessageReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            if (text.isNotEmpty()) {
                relationshipCardMessage = Gson().fromJson(text, CustomRelationshipCardMessage::class.java)

                relationshipCardMessage?.msgId = v2TIMMessage.msgID
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var msg = ""
        msg = if (relationshipCardMessage != null) {
            // Status selects one of three string pairs, each formatted with the card's name: 0
            // uses the relationship tip, 3 the dismiss tip, and any other value the result tip.
            // For example, status 3 on a message this user sent gives
            // send_dismiss_relationship_tip, while status 1 on a received one gives
            // receive_result_relationship_tip.
            val status = relationshipCardMessage!!.status
            var messageStr = ""
            if (status == 0) {
                // Direction here comes from the SDK message's isSelf, not from the bean's own
                // isSelf property.
                messageStr = if (v2TIMMessage.isSelf) {
                    ResourceUtils.getString(R.string.send_relationship_tip, relationshipCardMessage!!.name)
                } else {
                    ResourceUtils.getString(R.string.receive_relationship_tip, relationshipCardMessage!!.name)
                }
            } else {
                if (status == 3) {
                    messageStr = if (v2TIMMessage.isSelf) {
                        ResourceUtils.getString(R.string.send_dismiss_relationship_tip, relationshipCardMessage!!.name)
                    } else {
                        ResourceUtils.getString(R.string.receive_dismiss_relationship_tip, relationshipCardMessage!!.name)
                    }
                } else {
                    messageStr = if (v2TIMMessage.isSelf) {
                        ResourceUtils.getString(R.string.send_result_relationship_tip, relationshipCardMessage!!.name)
                    } else {
                        ResourceUtils.getString(R.string.receive_result_relationship_tip, relationshipCardMessage!!.name)
                    }
                }
            }
            wrapperKHString(messageStr)
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }
        setExtra(msg)
    }
}
