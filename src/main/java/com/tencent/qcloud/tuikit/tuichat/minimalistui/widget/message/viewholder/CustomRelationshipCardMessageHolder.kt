/*
 * Renders a relationship-card chat message (couple, bestie or close friend) in the minimalist
 * message list. layoutVariableViews stamps rootLayout's tag with the card's msgId and then calls
 * bindData. bindData resets every optional view and listener, styles the card by type and picks
 * which views are visible by status. For statuses 2 and 3 it fetches the other user's profile
 * asynchronously, and the callback compares the tag with the captured msgId so that a recycled row
 * is not overwritten. Clicks go to the chat event proxy with an action code: 1 for the card frame,
 * 0 for the other user's svga view and 2 for the self svga view.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.UserBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRelationshipCardMessageBean
import util.DebouncingClickListener
import util.ResourceUtils
import core.AppContext
import extensions.setColor
import ui.applyDrawable
import image.ImageLoader

/**
 * The views are looked up once per holder, and the same holder is rebound to many messages, so
 * bindData has to undo the state left by an earlier bind.
 */
class CustomRelationshipCardMessageHolder(itemView: View) : MessageContentHolder(itemView) {

    private val ivBg: ImageView = itemView.findViewById(R.id.ivBg)
    private val tvMsg: TextView = itemView.findViewById(R.id.tvMsg)
    private val tvWait: TextView = itemView.findViewById(R.id.tvWait)
    private val tvCheck: TextView = itemView.findViewById(R.id.tvCheck)
    private val tvView: TextView = itemView.findViewById(R.id.tvView)
    private val ivRefuse: ImageView = itemView.findViewById(R.id.ivRefuse)
    private val ivCenterLogo: ImageView = itemView.findViewById(R.id.ivCenterLogo)
    private val lyRlCouple: ViewGroup = itemView.findViewById(R.id.lyRlCouple)
    private val ivSelfHeader: ImageView = itemView.findViewById(R.id.ivSelfHeader)
    private val ivSelfSvga: ImageView = itemView.findViewById(R.id.ivSelfSvga)
    private val ivOtherHeader: ImageView = itemView.findViewById(R.id.ivOtherHeader)
    private val ivOtherSvga: ImageView = itemView.findViewById(R.id.ivOtherSvga)
    private val ivRlCenterLogo: ImageView = itemView.findViewById(R.id.ivRlCenterLogo)

    private fun bindData(msg: CustomRelationshipCardMessageBean) {
        // Status branches only switch views on and never off, so everything optional is hidden
        // here first. For example, a row that last showed status 2 (lyRlCouple and tvView visible)
        // and is reused for status 1 would otherwise still show both.
        tvWait.visibility = View.GONE
        tvCheck.visibility = View.GONE
        tvView.visibility = View.GONE
        ivRefuse.visibility = View.GONE
        lyRlCouple.visibility = View.GONE
        ivCenterLogo.visibility = View.GONE

        // Clears listeners that status 2 may have attached on an earlier bind; otherwise a
        // recycled row would keep a click target for the old message.
        ivOtherSvga.setOnClickListener(null)
        ivSelfSvga.setOnClickListener(null)
        // Tapping anywhere on the content frame reports action 1 with the message's userId.
        msgContentFrame.setClickable(true)
        msgContentFrame.setOnClickListener(object : DebouncingClickListener() {
            override fun onDebouncingClick(view: View) {
                TUIChatService.get().chatUIKitEventProxy.onRelationshipCardMessageClick(
                    1,
                    msg.userId,
                    msg.apply {
                        // This runs at click time and writes into the bean held by the list, not
                        // into a copy. When relationshipCardMessage is null, the safe call skips
                        // the assignment.
                        relationshipCardMessage?.isSelf = isSelf
                    }
                )
            }
        })

        // The logo is loaded for every status, but ivCenterLogo only becomes visible under status
        // 0 or an unmatched status. A null logo_url is passed on to the loader as is.
        ImageLoader.loadImage(AppContext.getImageLoader(), msg.relationshipCardMessage?.logo_url, ivCenterLogo)

        // The type picks the background, the tvWait drawable, the centre icon and the accent
        // colour. A null or unmatched type sets none of these, so the views keep whatever styling
        // they had before.
        when (msg.relationshipCardMessage?.type) {
            // couple
            2 -> {
                applyDrawable(R.drawable.bg_relatioinship_card1, ivBg)
                applyDrawable(R.drawable.btn_chat_relationship1, tvWait)
                ivRlCenterLogo.setImageResource(R.drawable.ic_chat_couple)
                tvCheck.setColor(R.color.color_FF0099)
                tvView.setColor(R.color.color_FF0099)
            }

            // bestie
            1 -> {
                applyDrawable(R.drawable.bg_relatioinship_card2, ivBg)
                applyDrawable(R.drawable.btn_chat_relationship2, tvWait)
                ivRlCenterLogo.setImageResource(R.drawable.ic_chat_bestie)
                tvCheck.setColor(R.color.color_FF2E00)
                tvView.setColor(R.color.color_FF2E00)
            }

            // close friend
            3 -> {
                applyDrawable(R.drawable.bg_relatioinship_card3, ivBg)
                applyDrawable(R.drawable.btn_chat_relationship3, tvWait)
                ivRlCenterLogo.setImageResource(R.drawable.ic_chat_closefriend)
                tvCheck.setColor(R.color.color_0075FF)
                tvView.setColor(R.color.color_0075FF)
            }
        }

        // This removes msgArea's bubble background. optimizeMessageContent repeats it after its
        // superclass call, so both paths leave the background empty.
        msgArea.setBackgroundResource(0)

        // Status 0 is waiting, 1 refused, 2 agreed and 3 disconnected. Any other value, including
        // null, falls to else, which shows the same views as status 0 but leaves tvMsg with its
        // previous text.
        when (msg.relationshipCardMessage?.status) {
            //等待
            0 -> {
                // The label comes from getCpName. For example, type 2 formats the tip with the
                // R.string.couple text.
                tvMsg.text = ResourceUtils.getString(R.string.cp_request_tip, getCpName(msg))
                // The receiving side gets tvCheck and the sending side gets tvWait. Both see the
                // centre logo.
                if (!msg.isSelf) {
                    ivCenterLogo.visibility = View.VISIBLE
                    tvCheck.visibility = View.VISIBLE
                } else {
                    tvWait.visibility = View.VISIBLE
                    ivCenterLogo.visibility = View.VISIBLE
                }
            }
            //拒绝
            1 -> {
                tvMsg.text = ResourceUtils.getString(R.string.cp_reply_refuse_tip, null)
                // Refused cards show only the refuse image and the text; the couple row stays
                // hidden.
                ivRefuse.visibility = View.VISIBLE
            }
            //同意
            2 -> {
                tvMsg.text = ResourceUtils.getString(R.string.cp_reply_pass_tip, null)
                lyRlCouple.visibility = View.VISIBLE
                tvView.visibility = View.VISIBLE
                // The callback can arrive after this holder has been rebound to another message,
                // so it checks the tag before touching any view.
                TIMCommonService.get().commonUIKitEventProxy.getUserInfo(
                    msg.userId,
                    object : CommonUIKitEventProxy.Callback<UserBean> {
                            override fun onCallback(data: UserBean) {
                                // layoutVariableViews set the tag to this msgId before binding. A
                                // different tag means the row now shows another message, so the
                                // result is dropped.
                                if (rootLayout.tag.toString() != msg.relationshipCardMessage!!.msgId) {
                                    return
                                }

                                TIMCommonService.get().commonUIKitEventProxy
                                    .bindUserHeaderInfo(
                                        data.avatar,
                                        ivOtherHeader,
                                        data.headgear,
                                        ivOtherSvga
                                    )

                                // This listener is attached only once the profile arrives, so
                                // until then tapping the other user's svga view does nothing. It
                                // reports action 0 with msg.userId.
                                ivOtherSvga.setOnClickListener(object : DebouncingClickListener() {
                                    override fun onDebouncingClick(view: View) {
                                        TUIChatService.get().chatUIKitEventProxy
                                            .onRelationshipCardMessageClick(0, msg.userId, msg.apply {
                                                relationshipCardMessage?.isSelf = isSelf
                                            })
                                    }
                                })
                            }
                        })

                // The logged-in user's side is bound synchronously from the proxy's loginUser, so
                // it does not wait for a callback.
                val loginUser = TIMCommonService.get().commonUIKitEventProxy.loginUser
                TIMCommonService.get()
                    .commonUIKitEventProxy
                    .bindUserHeaderInfo(
                        loginUser.avatar, ivSelfHeader, loginUser.headgear,  ivSelfSvga)

                ivSelfSvga
                    .setOnClickListener(object : DebouncingClickListener() {
                        override fun onDebouncingClick(view: View) {
                            TUIChatService.get().chatUIKitEventProxy
                                .onRelationshipCardMessageClick(2, V2TIMManager.getInstance().loginUser, msg.apply {
                                    relationshipCardMessage?.isSelf = isSelf
                                })
                        }
                    })
            }
            //断开
            3 -> {
                // This reuses the couple row but replaces the type icon set above with the
                // link-interrupt icon. tvView stays hidden, and neither svga view gets a listener,
                // since both were cleared at the start of the bind.
                lyRlCouple.visibility = View.VISIBLE
                ivRlCenterLogo.setImageResource(R.drawable.ic_chat_link_interrupt)
                tvMsg.text = ResourceUtils.getString(R.string.cp_send_dismiss_tip, null)


                // This uses the same tag check as status 2, but only binds the avatar and
                // headgear, with no click handling.
                TIMCommonService.get().commonUIKitEventProxy.getUserInfo(
                    msg.userId,
                    object : CommonUIKitEventProxy.Callback<UserBean> {
                            override fun onCallback(data: UserBean) {
                                if (rootLayout.tag.toString() != msg.relationshipCardMessage!!.msgId) {
                                    return
                                }

                                TIMCommonService.get().commonUIKitEventProxy.bindUserHeaderInfo(
                                    data.avatar, ivOtherHeader, data.headgear, ivOtherSvga)
                            }
                        })

                val loginUser = TIMCommonService.get().commonUIKitEventProxy.loginUser
                TIMCommonService.get().commonUIKitEventProxy.bindUserHeaderInfo(
                    loginUser.avatar, ivSelfHeader, loginUser.headgear, ivSelfSvga)
            }

            else -> {
                // This branch sets no text, so tvMsg keeps whatever the previous bind wrote.
                if (!msg.isSelf) {
                    ivCenterLogo.visibility = View.VISIBLE
                    tvCheck.visibility = View.VISIBLE
                } else {
                    tvWait.visibility = View.VISIBLE
                    ivCenterLogo.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Maps the card type to a localised label for the pending tip. Any other type, including null,
     * yields the literal "Unknown" without a resource lookup.
     */
    private fun getCpName(msg: CustomRelationshipCardMessageBean): String {
        val res = when (msg.relationshipCardMessage?.type) {
            2 -> {
                R.string.couple
            }

            1 -> {
                R.string.bestie
            }

            3 -> {
                R.string.close_friend
            }

            else -> {
                // This return leaves getCpName itself, not just the when, so getString below is
                // skipped.
                return "Unknown"
            }
        }

        return ResourceUtils.getString(res, null)
    }

    /**
     * This layout is inflated into the holder's variable area and supplies every view looked up
     * above.
     */
    override fun getVariableLayout(): Int {
        return R.layout.custom_send_relationship_message_layout
    }

    /**
     * Any exception thrown while binding is printed and swallowed, which can leave the row partly
     * bound. A bean of another type, or one with a null card, is skipped without resetting any
     * views.
     */
    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        runCatching {
            if (msg is CustomRelationshipCardMessageBean && msg.relationshipCardMessage != null) {
                // The tag must be set before bindData, because the asynchronous profile callbacks
                // compare against it.
                rootLayout.tag = msg.relationshipCardMessage!!.msgId
                bindData(msg)
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    override fun optimizeMessageContent() {
        super.optimizeMessageContent()
        msgArea.setBackgroundResource(0)
    }

    /**
     * The body is empty, so the superclass padding logic is not run for this holder.
     */
    override fun setMessageAreaPadding() {
    }

    companion object
}
