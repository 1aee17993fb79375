/*
 * Decodes a gift custom message. The custom element's bytes are read as UTF-8, logged at debug
 * level, and parsed by Gson into customGiftMessage. onProcessMessage then picks a summary by
 * message direction and stores it with setExtra, and onGetDisplayString returns it unchanged.
 * Quoting uses CustomGiftMessageReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import util.ResourceUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGiftMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomGiftMessageReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class CustomGiftMessageBean : TUIMessageBean() {

    /**
     * Exposed as a plain Java field, so Java callers read customGiftMessage directly instead of
     * through a getter.
     */
    @JvmField
    var customGiftMessage: CustomGiftMessage? = null

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomGiftMessageReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        try {
            val data = v2TIMMessage.customElem.data
            val text = String(data, Charsets.UTF_8)
            TUIChatLog.d("CustomGiftMessageBean", "data = $text")
            if (text.isNotEmpty()) {
                customGiftMessage = Gson().fromJson(text, CustomGiftMessage::class.java)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var msg: String
        msg = if (customGiftMessage != null) {
            // isSelf here is the bean's own property. A gift this user sent formats send_gift_tip
            // with gift_name, and a received one formats receive_gift_tip. An empty or unparsable
            // payload falls through to no_support_msg.
            val str = if (isSelf) {
                ResourceUtils.getString(R.string.send_gift_tip, customGiftMessage?.gift_name)
            } else {
                ResourceUtils.getString(R.string.receive_gift_tip, customGiftMessage?.gift_name)
            }
            wrapperKHString(str)
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }

        setExtra(msg)
    }
}
