/*
 * Reads a custom IM message into a tribe-card bean and produces the text shown for it.
 * onProcessMessage decodes the custom element's bytes as UTF-8 JSON into a CustomTribeCardMessage,
 * stamps it with the IM message ID and stores a display string as the bean's extra.
 * onGetDisplayString only returns that extra, so it depends on onProcessMessage having run first.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomTribeCardMessageReplyQuoteBean
import com.google.gson.Gson as JsonParser
import util.ResourceUtils

class CustomTribeCardMessageBean : TUIMessageBean() {
    var shareTribeMessage: CustomTribeCardMessage? = null

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>?> {
        // The unchecked cast only widens the class literal to the type this override must return.
        return CustomTribeCardMessageReplyQuoteBean::class.java as Class<TUIReplyQuoteBean<*>?>
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // Any exception while decoding or parsing is printed and swallowed, so shareTribeMessage
        // keeps its earlier value and the fallback text below is used.
        runCatching {
            val data = String(v2TIMMessage.customElem.data, Charsets.UTF_8)
            // An empty payload skips parsing entirely.
            if (data.isNotEmpty()) {
                shareTribeMessage =
                    JsonParser().fromJson(data, CustomTribeCardMessage::class.java)
                // This overwrites any msgId that came from the JSON with the IM message's own ID.
                shareTribeMessage?.msgId = v2TIMMessage.msgID
            }
        }.getOrElse {
            it.printStackTrace()
        }

        // A parsed card yields the localized share_tribe text with family_name filled in and
        // passed through wrapperKHString; otherwise the generic unsupported-message string is
        // shown.
        val extra = if (shareTribeMessage != null) {
            TUIMessageBean.wrapperKHString(ResourceUtils.getString(R.string.share_tribe, shareTribeMessage?.family_name))
        } else {
            ServiceInitializer.getAppContext().getString(R.string.no_support_msg)
        }
        setExtra(extra)
    }

    override fun onGetDisplayString(): String {
        return extra
    }
}
