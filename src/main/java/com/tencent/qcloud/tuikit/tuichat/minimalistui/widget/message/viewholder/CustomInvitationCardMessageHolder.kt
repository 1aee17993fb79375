/*
 * Renders a room invitation card inside the minimalist chat list. layoutVariableViews tags the
 * root layout with the card's msgId and looks for an already fetched card under that id in
 * ObjectCache. On a hit it swaps the cached card into the bean; on a miss it asks the event proxy
 * to update and cache the card, then rebinds when the callback arrives. bindData wires a debounced
 * click that passes the room id, expiry and key on. It then loads the background and avatar, fills
 * the texts and chooses the source line from card_type. The remaining overrides remove avatars,
 * bubble background and padding and center the card.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import util.DebouncingClickListener
import common.ObjectCache
import util.ResourceUtils
import core.AppContext
import extensions.withClickAnimation

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInvitationCardMessageBean

/**
 * 房间邀请卡片消息的ViewHolder
 * */
class CustomInvitationCardMessageHolder(itemView: View) : MessageContentHolder(itemView) {

    /**
     * Each view is looked up once, when the holder is created, and reused for every message bound
     * to it.
     */
    private val ivBg: ImageView = itemView.findViewById(R.id.ivBg)
    private val ivHeader: ImageView = itemView.findViewById(R.id.ivHeader)
    private val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val tvLikes: TextView = itemView.findViewById(R.id.tvLikes)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvFrom: TextView = itemView.findViewById(R.id.tvFrom)

    init {
        tvTitle.typeface = TIMCommonService.fontBold
        tvContent.typeface = TIMCommonService.fontSemiBold
    }

    private fun bindData(msg: CustomInvitationCardMessageBean) {
        //消息点击事件
        msgContentFrame.isClickable = true
        // The listener is replaced on every bind so that it captures the bean currently shown; a
        // missing room_id is still turned into a string, and a missing card gives an expiry of 0.
        msgContentFrame.setOnClickListener(object : DebouncingClickListener() {
            // 点击时不播放点击动画
            private val anim = false

            @Suppress("KotlinConstantConditions")
            override fun onDebouncingClick(v: View) {
                if (anim) {
                    v.withClickAnimation {
                        TUIChatService.get().chatUIKitEventProxy.onInvitationCardMessageClick(
                            msg.invitationCardMessage?.room_id.toString(),
                            msg.invitationCardMessage?.expire_date ?: 0L,
                            msg.invitationCardMessage?.room_key
                        )
                    }
                } else {
                    TUIChatService.get().chatUIKitEventProxy.onInvitationCardMessageClick(
                        msg.invitationCardMessage?.room_id.toString(),
                        msg.invitationCardMessage?.expire_date ?: 0L,
                        msg.invitationCardMessage?.room_key
                    )
                }
            }
        })
        //数据绑定
        // 背景
        AppContext.getImageLoader().loadImage(msg.invitationCardMessage?.card_background, ivBg)
        //头像
        AppContext.getImageLoader().load(
            msg.invitationCardMessage?.creator_avatar,
            ivHeader,
            AppContext.getImageLoader().requestOptions(
                com.tencent.qcloud.tuikit.timcommon.R.color.color_383838,
                com.tencent.qcloud.tuikit.timcommon.R.color.color_383838
            )
        )
        //文案
        tvContent.text = msg.invitationCardMessage?.letter
        tvName.text = msg.invitationCardMessage?.room_name
        // The like count and the localized suffix are joined with one space, so 12 likes reads as
        // "12" followed by the suffix text.
        tvLikes.text = "${msg.invitationCardMessage?.room_likes} ${ResourceUtils.getString(R.string.room_likes, null)}"
        // The source line is hidden first because holders are reused; any card_type other than 1
        // or 2 leaves it hidden.
        tvFrom.visibility = View.GONE
        when(msg.invitationCardMessage?.card_type) {
            // 邀请卡片类型；1=好友分享，2=房间点赞
            1 ->  {
                tvFrom.visibility = View.VISIBLE
                // The inviter's nickname and number are passed as one format argument, shaped as
                // "nickname ID(number)".
                tvFrom.text = ResourceUtils.getString(R.string.invitation_from_friend_tip, msg.invitationCardMessage?.inviter_info?.nickname + " ID(" + msg.invitationCardMessage?.inviter_info?.gama_number + ")")
            }
            2 -> {
                tvFrom.visibility = View.VISIBLE
                tvFrom.text = ResourceUtils.getString(R.string.invitation_from_liked_room_tip, null)
            }
        }
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        try {
            if (msg !is CustomInvitationCardMessageBean) return
            if (msg.invitationCardMessage == null) return
            // The tag lets the asynchronous callback below tell whether this holder still shows
            // the same message.
            rootLayout.tag = msg.invitationCardMessage?.msgId
            // 优先从Cache读取数据
            var invitationCardMessage: CustomInvitationCardMessage? = null
            // The cache key is the msgId as a string, the same value as the tag compared in the
            // callback.
            val value = ObjectCache.getInstance().get(msg.invitationCardMessage?.msgId.toString(), null)
            if (value is CustomInvitationCardMessage) {
                invitationCardMessage = value
            }
            if (invitationCardMessage == null) {
                // 如果Cache中没有数据，则查询对应的数据
                TUIChatService.get().chatUIKitEventProxy.updateAndCacheInvitationCardMessage(msg.invitationCardMessage!!,
                    object : CommonUIKitEventProxy.Callback<CustomInvitationCardMessage> {
                        override fun onCallback(data: CustomInvitationCardMessage) {
                            // Results for a message this holder no longer shows are dropped, so a
                            // reused row is not overwritten by an older fetch.
                            if (rootLayout.tag.toString() != data.msgId) return
                            //！！！有效期时间沿用原消息中的时间
                            data.expire_date = msg.invitationCardMessage!!.expire_date
                            msg.invitationCardMessage = data
                            bindData(msg)
                        }
                    })
            } else {
                //！！！有效期时间沿用原消息中的时间
                invitationCardMessage.expire_date = msg.invitationCardMessage!!.expire_date
                msg.invitationCardMessage = invitationCardMessage
            }
            // Binding happens at once in both branches; on a cache miss it shows the card as
            // received, and the callback binds again with the fetched data.
            bindData(msg)
        } catch (e : Throwable) {
            // Any error while binding is only printed, leaving the row as far as it got.
            e.printStackTrace()
        }
    }

    override fun getVariableLayout() = R.layout.custom_invite_preview_layout

    override fun optimizeMessageContent() {
        super.optimizeMessageContent()
        // Both avatars are hidden and the bubble background is cleared so the card stands alone.
        leftUserIcon.visibility = View.GONE
        rightUserIcon.visibility = View.GONE
        msgArea.setBackgroundResource(0)
    }

    /**
     * Left empty so the base class applies no padding around the card.
     */
    override fun setMessageAreaPadding() {}

    override fun setMessageGravity(messageBean: TUIMessageBean) {
        super.setMessageGravity(messageBean)
        // Applied after the base gravity, so the card is centered for both incoming and outgoing
        // messages.
        msgContentLinear.gravity = Gravity.CENTER_HORIZONTAL
    }

    companion object

}
