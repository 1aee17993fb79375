package app.chatroom.ui

import android.view.GestureDetector
import android.view.View
import adapter.BaseListAdapter
import app.chat.ChatSession
import app.core.AppServiceLocator
import app.gift.RoomBinder
import app.room2.RoomChatFragment
import app.ui.binding.ChatMsgItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.im.GiftMessageBean
import com.prilevio.common.im.NoticeMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean

/**
 * The room chat list (RoomChatFragment): IM messages of the room's group with the sender's name,
 * avatar and VIP styling (VipUserBinder), plus the room's own notices and gift lines. A tap on a
 * message opens the sender's card, a double tap mentions the sender (RoomGestureListener).
 */
class ChatMessageAdapter : BaseListAdapter<TUIMessageInterface>(R.layout.item_room_chat_msg) {

    /** The chat list this adapter belongs to; set when the list is created. */
    lateinit var fragment: RoomChatFragment

    /** The message last touched, for the gesture listener. */
    @JvmField var currentMessage: TUIMessageInterface? = null

    /** One gesture detector for all rows, made on the first touch (ActionDispatcher2 kind 12). */
    @JvmField val lazyLoader = lazy(app.level.ActionDispatcher2(this, 12))

    override fun convert(holder: BaseViewHolder, item: TUIMessageInterface) {
        val binding = ChatMsgItemBinding.bind(holder.itemView)
        val senderId = RoomChatFragment.getSenderId(item)
        holder.itemView.tag = senderId.toString()
        binding.content.visibility = View.GONE
        binding.follow.visibility = View.GONE
        binding.close.visibility = View.GONE
        binding.ivImage.visibility = View.GONE
        binding.tvText.visibility = View.VISIBLE
        binding.ivAdminTag.visibility = View.GONE
        binding.ivTribeTag.visibility = View.GONE
        when (item) {
            is NoticeMessageBean -> {
                binding.tvName.text = item.user_name
                binding.ivAvatar.setImageDrawable(null)
                binding.tvText.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.content.text = item.extraString ?: item.other_name
                binding.close.visibility = View.VISIBLE
            }
            is GiftMessageBean -> {
                val cmd = item.roomGiftCmd
                binding.tvName.text = cmd?.user_name
                RoomBinder.loadImage(cmd?.user_avatar, binding.ivAvatar)
                binding.tvText.text = listOfNotNull(cmd?.gift_name, cmd?.gift_number?.let { "x$it" }).joinToString(" ")
                binding.tvText.setOnClickListener(ClickHandler(this, 0))
            }
            is TUIMessageBean -> {
                binding.tvName.text = item.nickName
                RoomBinder.loadImage(RoomChatFragment.getSenderAvatar(item), binding.ivAvatar)
                if (item is ImageMessageBean) {
                    binding.tvText.visibility = View.GONE
                    binding.ivImage.visibility = View.VISIBLE
                    RoomBinder.loadImage(item.dataPath, binding.ivImage)
                } else {
                    binding.tvText.text = item.onGetDisplayString()
                }
                // The sender's level, VIP and admin styling arrive with the sender's profile.
                ChatSession.fetchUserInfo(
                    AppServiceLocator.getAppDataCache(), senderId.toString(), 0,
                    VipUserBinder(holder, binding, this, item, binding), null, fragment, 0
                )
            }
        }
        val detector = lazyLoader.value as GestureDetector
        holder.itemView.setOnTouchListener { _, event ->
            currentMessage = item
            detector.onTouchEvent(event)
        }
    }
}
