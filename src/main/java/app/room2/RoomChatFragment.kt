/*
 * Shows the room's chat feed in a reversed RecyclerView, inserts messages at index 0 as they
 * arrive, and slides an overlay panel in and out. New items pass through addMessage, which trims
 * the list, merges gift combos and counts unread items while the panel is hidden; getRecentSenders
 * reads those unread items back as avatars. initData either replays the items held in
 * roomEventListeners or, on first join, registers the room's mic handler. Callers learn of changes
 * through onMessageAdded, onShown and onHidden.
 */
package app.room2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chatroom.ui.ChatMessageAdapter
import topic.bus.EventBus
import app.parcel.CompanionFactory
import app.ui.BindingFragment
import app.ui.binding.PopRoomBinding
import app.ui.binding.RoomChatBinding
import util.JsonUtils
import util.Logger2
import util.ResourceUtils

import com.prilevio.app.R
import app.room.RoomFragment
import com.prilevio.common.im.GiftMessageBean
import com.prilevio.common.im.NoticeMessageBean
import com.prilevio.common.im.VotePKResultMessageBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomMicCmd
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.HashSet
import util.ViewCoroutines
import app.room.RoomFragment as ChatRoomFragment

class RoomChatFragment : BindingFragment<RoomChatBinding>() {

    /**
     * Set from the parent in initView when the parent is a room screen; addMicNotice and
     * showBanMicTip read its roomId and fall back to 0 when it is null.
     */
    @JvmField
    var chatRoomFragment: ChatRoomFragment? = null

    /** The room screen, under the name the chat rows' click handlers read it by. */
    val roomFragment: ChatRoomFragment? get() = chatRoomFragment ?: parentFragment as? ChatRoomFragment

    /**
     * Built on first use; initView gives it this fragment as a back-reference.
     */
    val adapter by lazy { ChatMessageAdapter() }

    /**
     * Read once on first access and then cached, so a later change of login is not seen here.
     */
    val loginUser: LoginUserBean? by lazy { CompanionFactory.getLoginUser() }

    /** [loginUser], in the call form the gesture handler reads it by. */
    fun loginUser() = loginUser

    private val votePkResults by lazy { mutableListOf<VotePKResultMessageBean>() }

    /**
     * Called with each item that addMessage actually inserts, after the unread count has been
     * updated.
     */
    var onMessageAdded: ((TUIMessageInterface) -> Unit)? = null

    /**
     * First visible adapter position, refreshed on every scroll. Because the layout is reversed, 0
     * means the newest message is in view, and only then do new messages auto-scroll.
     */
    var listPosition = 0

    /**
     * Number of items added while lyRoot was not visible; reset to 0 when the panel is shown.
     * getRecentSenders uses it as the length of the newest slice.
     */
    var unreadCount = 0

    /**
     * Fired after hidePanelDelayed hides the panel and after setPanelVisible shows it.
     */
    var onHidden: (() -> Unit)? = null
    var onShown: (() -> Unit)? = null
    /**
     * True when the panel was last shown in its padded form with the close button.
     */
    var panelShown = false

    var popup: PopupWindow? = null
    @JvmField
    var popupX = 0
    @JvmField
    var popupY = 0

    override fun createBinding(inflater: LayoutInflater): RoomChatBinding {
        return RoomChatBinding.inflate(inflater)
    }

    /**
     * Clears the whole feed whenever ROOM_CLEAR_TEXT is posted while this fragment observes.
     */
    override fun initEventBus() {
        EventBus.get("ROOM_CLEAR_TEXT").observeEvent(this) {
            adapter.setList(null)
        }
    }

    override fun initView() {
        (parentFragment as? ChatRoomFragment)?.let {
            chatRoomFragment = it
        }
        adapter.fragment = this
        view?.background = null
        binding.root.setOnClickListener { showPopup() }
        ViewCoroutines.onClick(binding.root) { _, _, _ ->
            hidePanelDelayed()
        }
        ViewCoroutines.onTouch(binding.root) { _, _, _, _ ->
            hideSoftInput()
        }

        // reverseLayout set to true puts position 0, the newest message, at the bottom. This is
        // why addMessage inserts at 0 and scrolls to 0.
        binding.rvMessage.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        binding.rvMessage.adapter = adapter
        binding.rvMessage.requestDisallowInterceptTouchEvent(true)
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                // Recorded on every scroll, so addMessage and setPanelVisible know whether the
                // user has moved away from the newest item.
                listPosition = manager?.findFirstVisibleItemPosition() ?: 0
                // Only a finger drag hides the panel; programmatic smooth scrolls do not.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hidePanelDelayed()
                }
            }
        })
        // Long-pressing a text message opens the quick-action popup anchored to that row, carrying
        // the message and its sender id. Other message types get no popup. Returning true consumes
        // the press.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (position >= 0) {
                (adapter.data.getOrNull(position) as? TUIMessageBean)?.let {
                    val data = Bundle()
                    data.putSerializable("message", it)
                    data.putInt("user_id", getSenderId(it))

                    val pop = WindowQuickActionPop(requireContext()).apply {
                        arguments = data
                        this.type = WindowQuickActionPop.TYPE_CHAT_ROOM
                    }
                    XPopup.Builder(requireContext())
                        .isCenterHorizontal(true)
                        .atView(view)
                        .hasShadowBg(false)
                        .asCustom(pop)
                        .show()
                }
            }
            return@setOnItemLongClickListener true
        }
        // Of the three registered child views, only a notice's close button acts here, by removing
        // that notice. Other taps do nothing in this handler.
        val onBtnClick = { view: View, position: Int ->
            adapter.data.getOrNull(position)?.let {
                if (it is NoticeMessageBean) {
                    if (view.id == R.id.close) {
                        adapter.remove(it)
                    }
                }
            }
        }

        adapter.addChildClickViewIds(
            R.id.content,
            R.id.follow,
            R.id.close
        )

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onBtnClick.invoke(view, position)
        }

        binding.ivClose.setOnClickListener {
            hidePanelDelayed()
        }
    }

    override fun initData() {
        // On first entry to the room, marks it as joined and registers its mic handler with the IM
        // message manager. On later entries, replays each stored item through addMessage.
        ChatRoomFragment.current?.let { vm ->
            if (vm.isJoined) {
                vm.roomEventListeners?.forEach {
                    addMessage(it!!)
                }
            } else {
                vm.isJoined = true
                V2TIMManager.getMessageManager().addAdvancedMsgListener(vm.micStateHandler)
            }
        }
    }

    /**
     * Hides the keyboard first, then after 200 ms hides the panel and fires onHidden. It runs on
     * lifecycleScope, so it is cancelled if the lifecycle ends during the delay.
     */
    fun hidePanelDelayed() {
        lifecycleScope.launch {
            hideSoftInput()
            delay(200)

            binding.lyRoot.visibility = View.GONE
            onHidden?.invoke()
        }
    }

    fun isPanelVisible(): Boolean {
        return binding.lyRoot.visibility == View.VISIBLE
    }

    /**
     * Does nothing if the panel is already showing, so switching between forms needs a hide first.
     * With true, the panel gets a close button, a background and top padding of a quarter of the
     * screen (2400 px gives 600 px); with false, it sits flush with no background. In both cases
     * the unread count resets and onShown fires.
     */
    fun setPanelVisible(visible: Boolean) {
        if (binding.lyRoot.visibility == View.VISIBLE) {
            return
        }
        unreadCount = 0
        if (visible) {
            panelShown = true
            binding.ivClose.visibility = View.VISIBLE
            binding.lyRoot.setPadding(
                0,
                ResourceUtils.getScreenHeight() / 4, 0, 0
            )
            binding.lyContent.setBackgroundResource(R.drawable.room_chat_input_bg)
        } else {
            panelShown = false
            binding.ivClose.visibility = View.GONE
            binding.lyRoot.setPadding(0, 0, 0, 0)
            binding.lyContent.setBackgroundResource(0)
        }
        binding.lyRoot.visibility = View.VISIBLE
        if (listPosition == 0) {
            binding.rvMessage.smoothScrollToPosition(0)
        }
        onShown?.invoke()
    }

    /**
     * Builds a new focusable popup on each call and keeps it in popup, so a tap on its content
     * dismisses it. Any failure while inflating or showing is logged and swallowed.
     */
    fun showPopup() {
        try {
            val content = PopRoomBinding.inflate(layoutInflater).root
            content.setOnClickListener {
                popup?.dismiss()
            }

            val window = PopupWindow(
                content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.run {
                animationStyle = android.R.style.Animation_Dialog
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.trans)))
                // Gravity 0 places the window at popupX and popupY, measured from the screen's
                // top-left corner.
                showAtLocation(binding.root, 0, popupX, popupY)
            }
            popup = window
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a type 2 notice for the user in cmd; missing user fields stay 0 or null.
     */
    fun addMicNotice(cmd: RoomMicCmd) {
        val data = NoticeMessageBean()
        data.user_id = cmd.user?.userId() ?: 0
        data.room_id = chatRoomFragment?.roomId ?: 0
        data.user_name = cmd.user?.nickname
        data.user_number = cmd.user?.gama_number
        data.user_avatar = cmd.user?.avatar
        data.type_msg = 2
        addMessage(data)
    }

    /** Tells the local user their seat's mic was banned (notice type 4, removed when they take a seat). */
    fun showBanMicTip(cmd: RoomMicCmd) {
        val data = NoticeMessageBean()
        data.user_id = cmd.user?.userId() ?: 0
        data.room_id = chatRoomFragment?.roomId ?: 0
        data.user_name = cmd.user?.nickname
        data.type_msg = 4
        addMessage(data)
    }

    fun addMessage(item: TUIMessageInterface) {

        Logger2.log("addMessage:" + JsonUtils.toJson(item))

        // Keep the list bounded: once it reaches 500 items only the newest 250 stay
        try {
            if (adapter.data.size >= 500) {
                // The list is newest-first, so subList(0, 250) keeps the newest items; toList
                // copies that slice before setList replaces the backing list.
                adapter.setList(adapter.data.subList(0, 250).toList())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        var add = true
        if (item is NoticeMessageBean) {
            when (item.type_msg) {
                // A type 3 or 4 notice first removes any equal notice already in the list and is
                // then re-added, so it shows once, at the top.
                4, 3 -> {
                    adapter.remove(item)
                }
            }
        } else if (item is GiftMessageBean) {
            try {
                // Only the newest item is checked. If it is a gift with the same id, it is removed
                // and its combo count is added to the new gift's, so 3 then 2 gives one row
                // showing 5. Any error, such as a missing count, skips the sum, and the gift is
                // still added.
                adapter.data.firstOrNull()?.let {
                    if (it is GiftMessageBean && it.id() == item.id()) {
                        adapter.remove(it)
                        item.roomGiftCmd?.let { cmd ->
                            cmd.comboCount =
                                it.roomGiftCmd?.comboCount!! + item.roomGiftCmd?.comboCount!!
                        }
                    }
                }
            } catch (e: Throwable) {

            }
        } else if (item is VotePKResultMessageBean) {
            if (votePkResults.contains(item)) {
                add = false
            }
        }
        if (add) {
            adapter.addData(0, item)
            if (listPosition == 0) {
                binding.rvMessage.smoothScrollToPosition(0)
            }
            // Items that arrive while the panel is hidden count as unread; a visible panel keeps
            // the count at 0.
            if (binding.lyRoot.visibility == View.VISIBLE) {
                unreadCount = 0
            } else {
                unreadCount++
            }
            onMessageAdded?.invoke(item)
        }
    }

    /**
     * Collects the distinct avatar URLs of the newest unreadCount items and skips those without
     * one. If unreadCount exceeds the list size, subList throws and the set comes back empty.
     */
    fun getRecentSenders(): HashSet<String> {
        val list = hashSetOf<String>()

        try {
            val subList = adapter.data.subList(0, unreadCount)

            subList.forEach {
                getSenderAvatar(it)?.let {
                    list.add(it)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return list

    }

    companion object {
        @JvmStatic
        fun getSenderAvatar(any: TUIMessageInterface): String? {
            return try {
                when (any) {
                    is TUIMessageBean -> {
                        any.faceUrl
                    }

                    is GiftMessageBean -> {
                        any.roomGiftCmd?.user_avatar
                    }

                    is NoticeMessageBean -> {
                        any.user_avatar
                    }

                    else -> null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun getSenderId(item: TUIMessageInterface): Int {
            return try {
                when (item) {
                    is TUIMessageBean -> {
                        item.sender.toInt()
                    }

                    is GiftMessageBean -> {
                        item.roomGiftCmd?.user_id?.toInt() ?: 0
                    }

                    is NoticeMessageBean -> {
                        item.user_id
                    }

                    else -> 0
                }
            } catch (e: Throwable) {
                0
            }

        }
    }
}
