/*
 * Renders a shared tribe card inside a chat message list. layoutVariableViews tags the root view
 * with the card's msgId and looks for a cached copy of the card. On a miss it asks the chat event
 * proxy to fetch and cache one, and the callback rebinds only if the view still carries that
 * msgId. bindData fills the level icon, name, member count and join mode, sends clicks to the
 * proxy, and hands the avatar URL to loadChatInfo, which picks a corner shape from the image's
 * alpha.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder

import core.AppContext
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import ext.debouncingClick
import ext.hasAlphaChannel
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTribeCardMessageBean
import util.DebouncingClickListener
import util.Logger2
import common.ObjectCache
import util.ResourceUtils

class CustomTribeCardMessageHolder(itemView: View) : MessageContentHolder(itemView) {

  companion object{}

  private val ivLv: ImageView = itemView.findViewById(R.id.ivLv)
  private val ivImage: ShapeableImageView = itemView.findViewById(R.id.ivImage)
  private val tvName: TextView = itemView.findViewById(R.id.tvName)
  private val tvCount: TextView = itemView.findViewById(R.id.tvCount)
  private val tvJoinMode: TextView = itemView.findViewById(R.id.tvJoinMode)

  override fun getVariableLayout(): Int {
    return R.layout.custom_share_tribe_message_layout
  }

  override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
    runCatching {
      if (msg is CustomTribeCardMessageBean && msg.shareTribeMessage !== null) {
        // Holders are recycled while scrolling, so this tag records which card the view currently
        // shows and lets a late callback for another message be dropped.
        rootLayout.tag = msg.shareTribeMessage!!.msgId
        // The cache key is the msgId as a string; a hit replaces the bean's card and skips the
        // fetch entirely.
        val message = ObjectCache.instance.get(msg.shareTribeMessage?.msgId.toString(), null) as CustomTribeCardMessage?
        if (message == null) {
          TUIChatService.get().chatUIKitEventProxy.updateAndCacheTribeCardMessage(
            msg.shareTribeMessage!!,
            object : CommonUIKitEventProxy.Callback<CustomTribeCardMessage> {
              override fun onCallback(data: CustomTribeCardMessage) {
                // If the view has since been rebound to a different msgId, this result is ignored
                // instead of overwriting the newer card.
                if (rootLayout.tag.toString() != data.msgId) return
                msg.shareTribeMessage = data
                bindData(msg)
              }
            }
          )
        } else {
          msg.shareTribeMessage = message
        }
        // Binds right away even on a cache miss, so the card shows the data already in the bean; a
        // callback that arrives later binds a second time.
        bindData(msg)
      }
    }.onFailure { it.printStackTrace() }

  }

  private fun bindData(msg: CustomTribeCardMessageBean) {
    runCatching {
      msgContentFrame.isClickable = true
      // Click animation is off for this card
      val anim = false
      // The click passes family_id to the proxy and does nothing if the card is null.
      msgContentFrame.setOnClickListener(object : DebouncingClickListener() {
        override fun onDebouncingClick(v: View) {
          if (anim) {
            v.debouncingClick {
              if (msg.shareTribeMessage !== null) TUIChatService.get().chatUIKitEventProxy.onTribeCardMessageClick(msg.shareTribeMessage!!.family_id)
            }
          } else {
            if (msg.shareTribeMessage !== null) TUIChatService.get().chatUIKitEventProxy.onTribeCardMessageClick(msg.shareTribeMessage!!.family_id)
          }
        }
      })

      msgArea.setBackgroundResource(0)
      // The card is dereferenced with !! here, so a null card throws, runCatching logs the error,
      // and the remaining fields keep their previous values.
      ivLv.setImageResource(TIMCommonService.get().commonUIKitEventProxy.getTribeLevelRes(msg.shareTribeMessage!!.family_score))
      tvName.text = msg.shareTribeMessage?.family_name
      // Missing counts fall back to 0, so a total of 12 with no limit shows "12/0".
      tvCount.text = "${msg.shareTribeMessage?.total_number ?: 0}/${msg.shareTribeMessage?.limit_number ?: 0}"
      // Only review_auth equal to 1 shows approval_required; any other value, including null,
      // shows no_approval.
      tvJoinMode.text = ResourceUtils.getString(if (msg.shareTribeMessage?.review_auth == 1) R.string.approval_required else R.string.no_approval, null)
      loadChatInfo(msg.shareTribeMessage?.family_avatar ?: null)
    }.onFailure { Logger2.error(it.localizedMessage) }
  }

  override fun optimizeMessageContent(){
    super.optimizeMessageContent()
    // Clears the background again after the base optimization, matching the transparent message
    // area set in bindData.
    msgArea.setBackgroundResource(0)
  }

  private fun loadChatInfo(iconRes: String?) {
    AppContext.imageLoader().load(
      iconRes,
      object : CustomViewTarget<ShapeableImageView, Drawable>(ivImage) {
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val hasAlpha = resource.hasAlphaChannel()
            Logger2.debug("hasAlphaChannel:$hasAlpha")
            // Transparent images keep square corners, opaque ones are fully rounded
            if (hasAlpha) {
              ivImage.setShapeAppearanceModel(
                ShapeAppearanceModel.builder().apply {
                  // dp2px(0) yields 0 px, giving square corners.
                  val cornerSize = ResourceUtils.dp2px(0)
                  setAllCornerSizes(AbsoluteCornerSize(cornerSize.toFloat()))
                }.build()
              )
            } else {
              ivImage.setShapeAppearanceModel(
                ShapeAppearanceModel.builder().apply {
                  // A relative size of 0.5 makes each corner half the shorter side, so a square
                  // image is drawn as a circle.
                  setAllCornerSizes(RelativeCornerSize(0.5f))
                }.build()
              )
            }
            ivImage.setImageDrawable(resource)
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            // Failure and clearing only swap the drawable, so the corner shape from the last
            // successful load stays in place.
            ivImage.setImageDrawable(errorDrawable)
          }

          override fun onResourceCleared(placeholder: Drawable?) {
            ivImage.setImageDrawable(placeholder)
          }
        },
      AppContext.imageLoader().requestOptions(
        com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header,
        com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_default_header
      )
    )

  }

  /**
   * Left empty with no super call, so the base padding for the message area is not applied to this
   * card.
   */
  override fun setMessageAreaPadding() {
  }
}
