/*
 * Builds the chat entry for a greeting custom message. The payload is decoded as UTF-8 and, when
 * non-empty, parsed by Gson into customHelloMessage. Its text field becomes the summary stored via
 * setExtra and returned by onGetDisplayString. Replies are quoted through
 * CustomHelloReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.google.gson.Gson
import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomHelloReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class CustomHelloMessageBean : TUIMessageBean() {
    var customHelloMessage: CustomHelloMessage? = null

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomHelloReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String {
        return extra
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Only the Gson parse sits inside the try; reading customElem and decoding the bytes
        // happen outside it. A parse failure is logged through TUIChatLog.e rather than printed.
        val data = v2TIMMessage.customElem.data
        val text = String(data, Charsets.UTF_8)
        if (!TextUtils.isEmpty(text)) {
            try {
                customHelloMessage =
                    Gson().fromJson(text, CustomHelloMessage::class.java)
            } catch (e: Exception) {
                TUIChatLog.e("CustomHelloMessageBean", "exception e = $e")
            }
        }

        var msgDesc: String
        // The summary is the message's own text rather than a formatted resource string. With no
        // parsed message, the unsupported-message text is used.
        msgDesc = if (customHelloMessage != null) {
            TUIMessageBean.wrapperKHString(customHelloMessage!!.text)
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }
        setExtra(msgDesc)
    }
}
