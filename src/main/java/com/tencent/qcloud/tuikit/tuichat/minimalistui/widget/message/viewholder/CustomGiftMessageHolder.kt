/*
 * Renders a gift chat message as a sentence naming the gift, the gift image, the sender's avatar,
 * a formatted send time and a count drawn from digit images. layoutVariableViews fills all of this
 * from customGiftMessage inside runCatching, so a binding error is printed and whatever was
 * already set stays on screen. layoutViews clears the message area background after the base
 * layout runs, and the empty padding hook keeps the base class from padding the area.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import util.ResourceUtils

import util.JsonUtils as AppUtils

import image.ImageLoader

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean

import options.ImageOptions

class CustomGiftMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private val tvGiftText: TextView = itemView.findViewById(R.id.tvGiftText)
    private val tvTime: TextView = itemView.findViewById(R.id.tvGiftTime)
    private val ivGiftPhoto: ImageView = itemView.findViewById(R.id.ivGiftPhoto)
    private val ivGift: ImageView = itemView.findViewById(R.id.ivGift)
    private val lyCombo: ViewGroup = itemView.findViewById(R.id.lyCombo)

    companion object {
        val TAG = "CustomGiftMessageHolder"
    }

    override fun getVariableLayout(): Int {
        return R.layout.custom_gift_message_layout
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        kotlin.runCatching {
            if (msg is CustomGiftMessageBean) {
                msg.customGiftMessage?.apply {
                    // The current user's own gifts and received gifts use different string
                    // resources, and both take gift_name as the format argument.
                    tvGiftText.text = if (msg.isSelf) {
                        ResourceUtils.getString(R.string.chatmsg_send_gift, gift_name)
                    } else {
                        ResourceUtils.getString(R.string.chatmsg_send_gift2, gift_name)
                    }
                    ImageLoader.instance.load(gift_url, ivGift, ImageOptions())
                    TIMCommonService.get()
                        .commonUIKitEventProxy.bindUserHeaderInfo(msg.faceUrl, ivGiftPhoto)
                    // messageTime is multiplied by 1000, which treats it as seconds and passes
                    // milliseconds to the formatter.
                    tvTime.text = AppUtils.formatTime(msg.messageTime * 1000, "yyyy-MM-dd HH:mm")

                    // A count of 0 is written back to the bean as 1, so a zero count shows as x1
                    // and later binds of the same message also see 1.
                    if (gift_number == 0) {
                        gift_number = 1
                    }

                    // Holders are reused across rows, so the earlier digit views must be removed
                    // before new ones are added. Otherwise the counts from different messages
                    // would pile up.
                    lyCombo.removeAllViews()

                    lyCombo.addView(ImageView(itemView.context).apply {
                        setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_x)
                    })
                    // After the leading x image, each decimal digit becomes one ImageView, so 25
                    // yields the views x, 2, 5. A character that is not a digit, such as a minus
                    // sign, makes toInt throw. That stops the loop, and the exception is caught by
                    // runCatching.
                    gift_number.toString().forEachIndexed { _, c ->
                        lyCombo.addView(ImageView(itemView.context).apply {
                            when (c.toString().toInt()) {
                                0 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_00)
                                1 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_01)
                                2 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_02)
                                3 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_03)
                                4 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_04)
                                5 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_05)
                                6 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_06)
                                7 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_07)
                                8 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_08)
                                9 -> setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_gift_num_09)
                            }
                        })
                    }

                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun layoutViews(msg: TUIMessageBean, position: Int) {
        super.layoutViews(msg, position)
        msgArea.setBackgroundResource(0)
    }

    override fun setMessageAreaPadding() {}
}
