/*
 * Renders a game card chat message. When the message carries card data, it tags the root view with
 * the card's message id, loads the game logo as the card background, binds a room tag icon and
 * text, and shows a private marker for one room type. A debounced tap on the content frame passes
 * the room id, expiry and key to the chat UI event proxy. Both bindData and optimizeMessageContent
 * clear the message area background, and the empty padding hook leaves the card without bubble
 * padding.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import util.DebouncingClickListener

import util.JsonUtils as AppUtils

import image.ImageLoader

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGameCardMessageBean

class CustomGameCardMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private val ivTapIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    private val ivBg: ImageView = itemView.findViewById(R.id.ivBg)
    private val tvTagMsg: TextView = itemView.findViewById(R.id.tvTagMsg)
    private val ivPrivateTag: ImageView = itemView.findViewById(R.id.ivPrivateTag)

    companion object {}

    override fun getVariableLayout(): Int {
        return R.layout.custom_share_game_message_layout
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        kotlin.runCatching {
            if (msg is CustomGameCardMessageBean) {
                // When gameCardMessage is null, nothing is tagged or bound. Any exception thrown
                // while binding is printed by onFailure rather than rethrown.
                msg.gameCardMessage?.let { gameCardMessage ->
                    rootLayout.tag = gameCardMessage.msgId
                    bindData(msg)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun bindData(msg: CustomGameCardMessageBean) {
        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(object : DebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                // The listener reads msg.gameCardMessage when the tap happens, not at bind time,
                // and sends a missing expiry as 0.
                TUIChatService.get().chatUIKitEventProxy.onGameCardMessageClick(msg.gameCardMessage?.room_id.toString(),msg.gameCardMessage?.expire_date ?:0,msg.gameCardMessage?.room_key);
            }
        });
        // The !! holds here because layoutVariableViews calls bindData only after checking
        // gameCardMessage for null. The same default header drawable is passed for both image
        // options.
        ImageLoader.instance.load(msg.gameCardMessage!!.game_logo, ivBg, ImageLoader.createOptions(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header, com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header));
        TIMCommonService.get().commonUIKitEventProxy
            .bindRoomTag(msg.gameCardMessage?.room_tag ?: 0, ivTapIcon, tvTagMsg, null)

        if (AppUtils.isRtl()) {
            ivPrivateTag.setRotation(-90f);
        }
        // Only a room_type of 2 shows the private marker. Any other type, or a missing card, hides
        // it with GONE.
        ivPrivateTag.setVisibility((if (msg.gameCardMessage != null && msg.gameCardMessage!!.room_type == 2) View.VISIBLE else View.GONE));
        msgArea.setBackgroundResource(0)
    }

    override fun setMessageAreaPadding() {
    }

    override fun optimizeMessageContent() {
        super.optimizeMessageContent()
        msgArea.setBackgroundResource(0)
    }
}
