/*
 * Renders a greeting chat message with the sender's nickname, display text, country name,
 * formatted time and avatar photo. layoutVariableViews fills these inside runCatching, so any
 * binding error is printed instead of thrown. layoutViews then strips the message area background
 * and hides the left avatar.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import image.ImageLoader

import android.view.View
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomHelloMessageBean

import java.util.Date

import options.ImageOptions

class CustomHelloMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val tvText: TextView = itemView.findViewById(R.id.tvText)
    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
    private val ivPhoto: ShapeableImageView = itemView.findViewById(R.id.ivPhoto)

    companion object {
        val TAG = "CustomHelloMessageHolder"
    }

    override fun getVariableLayout(): Int {
        return R.layout.hello_custom_message_layout
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        kotlin.runCatching {
            if (msg is CustomHelloMessageBean) {
                // The fields are filled on every bind, so recycled views keep no stale values;
                // the country is cleared when the greeting payload is missing.
                run {
                    tvName.text = msg.nickName
                    tvText.text = msg.onGetDisplayString()
                    tvCountry.text = msg.customHelloMessage?.countryName
                    // messageTime is multiplied by 1000 before the Date is built, which treats it
                    // as seconds since the epoch.
                    tvTime.text = MessageBaseHolder.getTimeFormatText(Date(msg.messageTime * 1000))
                    // The photo comes from the message's faceUrl, not from the greeting payload.
                    ImageLoader.instance.load(msg.faceUrl, ivPhoto, ImageOptions())
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun layoutViews(msg: TUIMessageBean, position: Int) {
        super.layoutViews(msg, position)
        msgArea.setBackgroundResource(0)
        // This runs after super.layoutViews, so these settings override the base layout. INVISIBLE
        // hides the left avatar but, unlike GONE, keeps its space in the row.
        leftUserIcon.visibility = View.INVISIBLE
    }
}
