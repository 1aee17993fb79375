/*
 * Renders a shared-room card message in the chat list, showing the room avatar, name, online
 * count, tag, private marker and up to four mic-seat avatars. layoutVariableViews first resolves
 * the card data: it uses an ObjectCache entry keyed by msgId if there is one, otherwise it asks
 * the chat event proxy to refresh and cache the card and rebinds when the callback arrives. Either
 * way the message's own expire_date is kept over the fetched or cached value. The root layout's
 * tag records which msgId the holder currently shows, so a late callback for a recycled holder is
 * dropped. bindData is the only method that writes to the views.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRoomCardMessageBean
import core.AppContext
import util.JsonUtils
import com.bumptech.glide.request.transition.Transition as ViewTransition
import util.DebouncingClickListener
import util.Logger2
import common.ObjectCache

class CustomShareRoomMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    /**
     * Passed with tvTag to bindRoomTag, which fills both from the room tag value.
     */
    private val ivTapIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    private val ivBg: ImageView = itemView.findViewById(R.id.ivBg)
    private val ivHeader1: ImageView = itemView.findViewById(R.id.ivHeader1)
    private val ivHeader2: ImageView = itemView.findViewById(R.id.ivHeader2)
    private val ivHeader3: ImageView = itemView.findViewById(R.id.ivHeader3)
    private val ivHeader4: ImageView = itemView.findViewById(R.id.ivHeader4)
    private val tvTag: TextView = itemView.findViewById(R.id.tvTag)
    private val tvRoomTitle: TextView = itemView.findViewById(R.id.tvRoomTitle)
    private val tvCount: TextView = itemView.findViewById(R.id.tvCount)
    private val tvFrom: TextView = itemView.findViewById(R.id.tvFrom)
    private val lyHeader: View = itemView.findViewById(R.id.lyHeader)
    private val ivPrivateTag: ImageView = itemView.findViewById(R.id.ivPrivateTag)

    companion object {}

    override fun getVariableLayout(): Int {
        return R.layout.custom_share_room_message_layout
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        // Any exception during binding, including a failed cast of the cached object, is caught
        // and its stack trace printed rather than thrown out of the list adapter.
        runCatching {
            if (msg is CustomRoomCardMessageBean && msg.shareRoomMessage != null) {
                // The tag must be set before the async request starts, because the callback
                // compares the msgId it returns against this tag.
                rootLayout.tag = msg.shareRoomMessage!!.msgId
                // The cache key is the msgId's string form, and the cached value must be a
                // CustomRoomCardMessage or the cast throws.
                val cache = ObjectCache.getInstance().get(msg.shareRoomMessage?.msgId.toString(), null)?.let {
                    it as CustomRoomCardMessage
                }
                Logger2.log("get cache shareRoomMessage:${cache?.let { JsonUtils.toJson(it) }}")
                // On a cache miss the card is bound immediately with the message's own data at the
                // bindData call below, then bound a second time when the refreshed data arrives.
                if (cache == null) {
                    TUIChatService.get().chatUIKitEventProxy.updateAndCacheRoomCardMessage(
                        msg.shareRoomMessage!!, object : CommonUIKitEventProxy.Callback<CustomRoomCardMessage> {
                            override fun onCallback(data: CustomRoomCardMessage) {
                                // only apply the result if this holder still shows the same message
                                if (rootLayout.tag.toString() == data.msgId) {
                                    // The refreshed data replaces the message's card, but the
                                    // expiry date already on the message is carried over.
                                    data.expire_date = msg.shareRoomMessage!!.expire_date
                                    msg.shareRoomMessage = data
                                    bindData(msg)
                                }
                            }
                        }
                    )
                } else {
                    // The same expiry carry-over applies to a cache hit, so the message's
                    // expire_date wins over the cached one.
                    cache.expire_date = msg.shareRoomMessage!!.expire_date
                    msg.shareRoomMessage = cache
                }
                bindData(msg)
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    private fun bindData(msg: CustomRoomCardMessageBean) {
        msgContentFrame.isClickable = true
        // A new listener is set on every bind so a click always uses the current card; a null
        // room_id is passed as the string "null" and a null expiry as 0.
        msgContentFrame.setOnClickListener(object : DebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                TUIChatService.get().chatUIKitEventProxy.onRoomCardMessageClick(
                    msg.shareRoomMessage?.room_id.toString(),
                    msg.shareRoomMessage?.expire_date ?: 0,
                    msg.shareRoomMessage?.room_key
                )
            }
        })
        // The "from" line is hidden for both a null and an empty extra_text.
        tvFrom.visibility = if (msg.shareRoomMessage?.extra_text.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvFrom.text = msg.shareRoomMessage?.extra_text

        // The custom target writes success, failure and clear results all into ivBg, with the
        // default header drawable as both placeholder and error image.
        AppContext.getImageLoader().load(
            msg.shareRoomMessage?.room_avatar,
            object : CustomViewTarget<ImageView, Drawable>(ivBg) {
                override fun onResourceReady(resource: Drawable, transition: ViewTransition<in Drawable>?) {
                    ivBg.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ivBg.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    ivBg.setImageDrawable(placeholder)
                }
            },
            AppContext.getImageLoader().requestOptions(
                com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header,
                com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header
            )
        )
        // A missing room_tag is passed as 0.
        TIMCommonService.get().commonUIKitEventProxy.bindRoomTag(msg.shareRoomMessage?.room_tag ?: 0, ivTapIcon, tvTag, null)
        tvRoomTitle.text = msg.shareRoomMessage?.room_name
        tvCount.text = msg.shareRoomMessage?.online_number.toString()
        // All four seat avatars are hidden first because the holder is recycled; a shorter mic
        // list would otherwise leave old avatars showing.
        ivHeader1.visibility = View.GONE
        ivHeader2.visibility = View.GONE
        ivHeader3.visibility = View.GONE
        ivHeader4.visibility = View.GONE
        msg.shareRoomMessage?.room_mic_list?.let {
            // Only indices 0 to 3 have a view, so a list of six shows its first four entries and
            // ignores the rest.
            msg.shareRoomMessage?.room_mic_list?.forEachIndexed { index, value ->
                when (index) {
                    0 -> {
                        ivHeader1.visibility = View.VISIBLE
                        GlideEngine.loadImage(ivHeader1, value)
                    }

                    1 -> {
                        ivHeader2.visibility = View.VISIBLE
                        GlideEngine.loadImage(ivHeader2, value)
                    }

                    2 -> {
                        ivHeader3.visibility = View.VISIBLE
                        GlideEngine.loadImage(ivHeader3, value)
                    }

                    3 -> {
                        ivHeader4.visibility = View.VISIBLE
                        GlideEngine.loadImage(ivHeader4, value)
                    }
                }
            }
        }
        // In right-to-left layouts the private marker is turned by -90 degrees.
        if (JsonUtils.isRtl()) {
            ivPrivateTag.rotation = -90f
        }
        // Only room_type 2 shows the private marker.
        ivPrivateTag.visibility = if (msg.shareRoomMessage?.room_type == 2) View.VISIBLE else View.GONE
        // The whole header row is hidden when the mic list is null or empty.
        lyHeader.visibility = if (msg.shareRoomMessage?.room_mic_list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Clears the bubble background so the card draws without it.
        msgArea.setBackgroundResource(0)
    }

    override fun optimizeMessageContent() {
        super.optimizeMessageContent()
        // Clears the background again after the base class's handling of the message content.
        msgArea.setBackgroundResource(0)
    }

    /**
     * Left empty so this holder adds no padding of its own around the message area.
     */
    override fun setMessageAreaPadding() {
    }
}
