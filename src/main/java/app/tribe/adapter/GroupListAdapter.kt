package app.tribe.adapter

import adapter.BaseListAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.UserApi
import app.chat.PushMessageFormatter
import app.tribe.TribeDetailFragment2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.SuperRoomBean
import net.ellazo.ResponseCallbacks
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.UserIconView
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import app.room2.LazyInitializer
import request.RequestLauncher
import common.ObjectCache
import util.ViewFinder

class GroupListAdapter(private val tribeDetailFragment: TribeDetailFragment2) : BaseListAdapter<GroupInfo>(R.layout.item_tribe_group_list) {
    private val lazyHolder = lazy(
        LazyInitializer(
            11
        )
    )

    fun loadGroupIcons(userIconView: UserIconView, groupInfo: GroupInfo) {
        runCatching {
            val cache = ObjectCache.getInstance()
            // Any failure here (nothing cached, or a value that is not an ArrayList) is swallowed
            // by runCatching, leaving iconUrlList as it was.
            val data = cache.get("FaceListData_" + groupInfo.id, null) as ArrayList<Any?>
            groupInfo.iconUrlList = data
        }
        // A cached or previously fetched list skips the network call; only an empty list shows the
        // placeholder and requests thumbnails.
        if (groupInfo.iconUrlList.isNotEmpty()) {
            userIconView.displayGroupImage(groupInfo.iconUrlList)
        } else {
            userIconView.iconView.setImageResource(R.mipmap.icon_room_in)
            val call =
                UserApi.request(UserApi.getSuperList()) { callbacks: ResponseCallbacks ->
                    callbacks.onSuccess = { response: Any? ->
                        ((response as ApiResponse<*>?)?.data as? SuperRoomBean)?.thumb_list?.let {
                            // Storing the result on the item means a later rebind of this row
                            // draws the icons without another request.
                            groupInfo.iconUrlList = it
                            userIconView.displayGroupImage(it)
                        }
                        Unit
                    }
                }
            // Ties the request to the fragment so it is not left running past the fragment's
            // lifetime.
            RequestLauncher.bind(call, tribeDetailFragment)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GroupInfo) {
        // One group row: icon, name, last message summary, unread badge and no-disturb icon
        val rootView = holder.itemView
        // Fails fast with the resource name when the row layout lacks an expected view, instead of
        // a bare cast failure.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val imageGroupCover = ViewFinder.findChildViewById(R.id.iv_group_cover, rootView) as UserIconView?
            ?: missingView(R.id.iv_group_cover)
        val ivNoDisturb = ViewFinder.findChildViewById(R.id.iv_no_disturb, rootView) as ImageView?
            ?: missingView(R.id.iv_no_disturb)
        val rightLayout = ViewFinder.findChildViewById(R.id.rightLayout, rootView) as LinearLayout?
            ?: missingView(R.id.rightLayout)
        val tvMessage = ViewFinder.findChildViewById(R.id.tv_message, rootView) as TextView?
            ?: missingView(R.id.tv_message)
        val tvGroupName = ViewFinder.findChildViewById(R.id.tv_group_name, rootView) as TextView?
            ?: missingView(R.id.tv_group_name)
        val tvUnread = ViewFinder.findChildViewById(R.id.tv_unread, rootView) as TextView?
            ?: missingView(R.id.tv_unread)
        // The row's root view is expected to be a FrameLayout; any other root throws
        // ClassCastException here, outside the try.
        val rootLayout = rootView as FrameLayout

        try {
            tvGroupName.setText(item.groupName)
            loadGroupIcons(imageGroupCover, item)
            var latestConversation: ConversationInfo? = null
            // Linear search by id; a null list or no matching id leaves latestConversation null,
            // which hides the message text.
            val roomList = tribeDetailFragment.roomList
            if (roomList != null) {
                for (conversation in roomList) {
                    if (conversation.id == item.id) {
                        latestConversation = conversation
                        break
                    }
                }
            }
            if (latestConversation != null) {
                val timProvider = PushMessageFormatter.lazyValue.value
                val summary = timProvider.getMessageSummary(
                    latestConversation.getLastMessage()
                )
                tvMessage.setText(summary)
                // Text and visibility for the unread badge are only set when a conversation is
                // found, so a recycled row keeps the badge state of its previous item otherwise.
                tvUnread.setText(latestConversation.unRead.toString())
                tvUnread.setVisibility(if (latestConversation.unRead > 0) View.VISIBLE else View.GONE)
            }
            tvMessage.setVisibility(if (latestConversation != null) View.VISIBLE else View.GONE)
            // When messageReceiveOption is true the no-disturb icon is hidden and the badge keeps
            // whatever was set above; otherwise the icon shows and the badge is always hidden.
            if (item.messageReceiveOption) {
                ivNoDisturb.setVisibility(View.GONE)
                return
            }
            ivNoDisturb.setVisibility(View.VISIBLE)
            tvUnread.setVisibility(View.GONE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
