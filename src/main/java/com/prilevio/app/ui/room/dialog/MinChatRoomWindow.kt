/*
 * Shows a small draggable floating window for the current chat room and keeps its mic and speaking
 * indicators in step with room state. init subscribes four event-bus topics that drive the show,
 * refresh and close paths, and release unregisters this object from the bus. Showing inflates a
 * fresh view, loads the game logo or room avatar, moves the shared YouTube player view into
 * lyYoutubePlayer, and reopens at the offsets kept in currentX and currentY. Closing recycles the
 * window, drops the binding and resets the offsets. All room data is read from the shared
 * roomState, not from event payloads.
 */
package com.prilevio.app.ui.room.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.Keep
import app.gift.ImageViewTarget
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.level.SettingsClickListener
import app.parcel.CompanionFactory
import app.room.RoomFragment.Companion.roomState
import app.ui.binding.ChatRoomMinViewBinding
import topic.bus.EventBus
import topic.bus.EventBus2
import topic.bus.EventBus2 as EventBusRegistry
import app.liveroom.isMusicPlaying
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.net.bean.UserBean
import com.google.android.material.imageview.ShapeableImageView
import draggable.FloatDraggable
import floatwindow.FloatWindow
import image.ImageLoader
import util.ResourceUtils

@Keep
class MinChatRoomWindow(
    val context: Context,
    val lyYoutubePlayer: ViewGroup,
) {

    /**
     * Null until the window is first shown and again after close, and onChatRoomUserStateChanged
     * does nothing to the views while it is null.
     */
    var minBinding: ChatRoomMinViewBinding? = null

    var chatRoomMinWindow: FloatWindow? = null //悬浮窗

    /**
     * Offsets handed to the window on each show. The move listener overwrites them and close
     * resets them to 0 dp and 75 dp.
     */
    var currentX = ResourceUtils.dp2px(0)
    var currentY = ResourceUtils.dp2px(75)

    /**
     * When true, onChatRoomUserStateChanged returns at once and the indicators keep their last
     * state.
     */
    var isOnStop = false

    /**
     * Each handler ignores its event payload and reads roomState instead. Call release to stop
     * these subscriptions.
     */
    fun init() {
        EventBus.observe(EventBus2.get<Any>("SHOW_CHAT_ROOM_MIN_VIEW"), this) { onShowChatRoomMinView() }
        EventBus.observe(EventBus2.get<Any>("CHAT_ROOM_MIC_SPEAKING"), this) { onChatRoomMicSpeaking() }
        EventBus.observe(EventBus2.get<Any>("CHAT_ROOM_MIC_STATE_CHANGED"), this) { onChatRoomUserStateChanged() }
        EventBus.observe(EventBus2.get<Any>("CLOSE_CHAT_ROOM_MIN_VIEW"), this) { onCloseChatRoomMinView() }
    }

    fun release(){
        EventBusRegistry.unregister(this)
    }

    // Finds a required child view or fails with the view's resource name
    private fun <T : View?> View.findRequired(
        id: Int,
    ): T {
        // findViewById returns null for an absent ID, so a layout that lacks a view fails here
        // with that view's resource name rather than later with a bare NullPointerException.
        return this.findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: ${
                resources.getResourceName(
                    id
                )
            }"
        )
    }

    /**
     * 聊天室悬浮窗口展示
     */
    fun onShowChatRoomMinView(){
        // Any earlier window is recycled first, so repeated show events leave a single window on
        // screen.
        chatRoomMinWindow?.recycle()

        val container: LinearLayout?

        val rootLayout = LayoutInflater.from(context).inflate(R.layout.chat_room_min_view, null, false)
        val ivClose = rootLayout.findRequired<ImageView>(R.id.iv_close)
        val ivSeat = rootLayout.findRequired<ImageView>(R.id.ivSeat)
        val ivStopChat = rootLayout.findRequired<ImageView>(R.id.ivStopChat)
        val ivSeatLock = rootLayout.findRequired<ImageView>(R.id.iv_seat_lock)
        val circleImageView = rootLayout.findRequired<ShapeableImageView>(R.id.circleImageView)
        val lyYoutubePlayerMin = rootLayout.findRequired<RelativeLayout>(R.id.ly_youtube_player_min)

        // This cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container = rootLayout as LinearLayout

        minBinding = ChatRoomMinViewBinding(container, ivClose, ivSeat, ivStopChat, ivSeatLock, circleImageView)

        val roomDetail = roomState?.roomDetail
        // Game rooms show the game logo, and all other rooms show room_avatar.
        if (roomDetail?.isGameRoomModel == true) {
            RoomBinder.loadImage(roomState?.roomGameCmd?.game_logo, circleImageView, options = App.errorIcon)
        } else {
            val roomAvatar = roomState?.roomDetail?.room_avatar
            val currentUser: UserBean? = roomState?.user

            val shouldShowAnim =
                currentUser != null && VipLevelConfig.canShowAnimForUser(currentUser)

            val requestOptions = App.errorIcon
            try {
                // The tag records whether the current user may show the animation; it is false
                // when there is no current user.
                circleImageView.tag = shouldShowAnim
                val target = 0
                ImageLoader.instance.loadImage(
                    roomAvatar,
                    ImageViewTarget(target, circleImageView), requestOptions
                )
            } catch (ignore: Throwable) {
                // Image load failures are only printed, and the window is still built and shown.
                ignore.printStackTrace()
            }
        }

        ivClose.setOnClickListener(SettingsClickListener(6))

        roomState?.youTubePlayerView?.let {
            // The player is moved only when it is not already a child. A view can have just one
            // parent, so its old parent is emptied first, which removes all of that parent's
            // views. The params -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            if (lyYoutubePlayer.indexOfChild(it) == -1) {
                roomState?.youTubePlayerView?.parent?.let { parent ->
                    if (parent is ViewGroup) {
                        parent.removeAllViews()
                    }
                }
                lyYoutubePlayer.addView(roomState?.youTubePlayerView!!, ViewGroup.LayoutParams(-1,-2))
            }
        }

        // The window is attached to the top activity, not to the context passed in.
        val activity = ResourceUtils.getTopActivity()
        chatRoomMinWindow = FloatWindow(activity).apply {
            setContentView(minBinding?.root)
            setDraggable(FloatDraggable())
            setGravity(Gravity.BOTTOM or Gravity.END)
            setXOffset(currentX)
            setYOffset(currentY)
            setOutsideTouchable(true)
            // Stores the last reported position so the next show reopens there.
            setOnMoveListener { _, xPercent, yPercent ->
                currentX = xPercent.toInt()
                currentY = yPercent.toInt()
            }
            // The window is cancelled only after the room opens. If roomDetail is null the !! throws
            // first, so the window stays and the error is printed.
            onClickListener = { window, _ ->
                try {
                    ChatRoomActivity.open(
                        this@MinChatRoomWindow.context, roomState?.roomDetail!!.room_key,
                        roomState?.roomDetail!!.room_id
                    )
                    window.cancel()
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                }
            }
        }
        // Once shown, the indicators are set from the current state without waiting for an event.
        chatRoomMinWindow?.show()

        onChatRoomUserStateChanged()
    }

    /**
     * 房间内用户状态变化通知
     */
    fun onChatRoomUserStateChanged() {
        // Each run hides all three tags and then shows at most one. Music wins over ban, and ban
        // wins over on-mic. No tag is shown when the user is not on a mic. For example, a user who
        // is on a mic, banned and playing music sees only the music tag.
        if (isOnStop) return
        try{
            minBinding?.apply {
                ivOnMicTag.visibility = View.GONE
                ivBanMicTag.visibility = View.GONE
                ivMusicTag.visibility = View.GONE

                if (roomState?.isUserOnMic(CompanionFactory.currentUser()?.id) == true) {

                    if (roomState?.roomDetail?.miclist?.any { it != null && it.isMusicPlaying && it.user?.userId() == CompanionFactory.currentUser()?.id } == true) {
                        //正在播放音乐
                        ivMusicTag.visibility = View.VISIBLE
                    } else {
                        //是否禁言
                        if (roomState?.isUserBanMic(CompanionFactory.currentUser()?.id) == true) {
                            ivBanMicTag.visibility = View.VISIBLE
                        } else {
                            ivOnMicTag.visibility = View.VISIBLE
                        }
                    }
                }

                // Any speaker in the room, not only the current user, gives a 2 dp blue ring;
                // otherwise the ring is 0.5 dp gray. A null speakingUsers throws here, and the
                // catch below prints it.
                if(roomState?.speakingUsers!!.isNotEmpty()) {
                    circleImageView.strokeColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.color_2E7DFF));
                    circleImageView.invalidate();
                    circleImageView.strokeWidth = ResourceUtils.dp2px(2).toFloat();
                } else {
                    circleImageView.strokeColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.gray))
                    circleImageView.invalidate()
                    circleImageView.strokeWidth = ResourceUtils.dp2px(0.5f).toFloat()
                }

            }
        }catch (ignore: Throwable){
            ignore.printStackTrace()
        }
    }

    /**
     * 房间内用户跟麦说话
     */
    fun onChatRoomMicSpeaking() {
        // Speaking changes reuse the full state refresh, so tags and ring are recomputed together.
        onChatRoomUserStateChanged()
    }

    /**
     * 悬浮窗口关闭
     */
    fun onCloseChatRoomMinView() {
        try {
            // Recycling drops the window, and the reset offsets make the next show start from the
            // default bottom-end position.
            chatRoomMinWindow?.recycle()
            minBinding = null
            currentX = ResourceUtils.dp2px(0)
            currentY = ResourceUtils.dp2px(75)
        }catch (ignore: Throwable){
            ignore.printStackTrace()
        }
    }

    companion object {
        /** The event handlers of [init] in the static form MinChatRoomWindowFunction calls (kinds 0..3). */
        @JvmStatic
        fun showChatRoomMinViewHandler(window: MinChatRoomWindow, event: Any?): Any? = window.onShowChatRoomMinView()

        @JvmStatic
        fun micSpeakingHandler(window: MinChatRoomWindow, event: Any?): Any? = window.onChatRoomMicSpeaking()

        @JvmStatic
        fun chatRoomUserStateHandler(window: MinChatRoomWindow, event: Any?): Any? = window.onChatRoomUserStateChanged()

        @JvmStatic
        fun closeChatRoomMinViewHandler(window: MinChatRoomWindow, event: Any?): Any? = window.onCloseChatRoomMinView()

        /** The floating window's click (MultiActionListener's ChatRoomItemListener form): open the room, then cancel it. */
        @JvmStatic
        fun onRoomInfoClick(window: MinChatRoomWindow, popup: FloatWindow, view: View) {
            // Follows the same order as the click listener in onShowChatRoomMinView: the popup is
            // cancelled only after the open call returns without throwing.
            try {
                ChatRoomActivity.open(
                    window.context, roomState?.roomDetail!!.room_key,
                    roomState?.roomDetail!!.room_id
                )
                popup.cancel()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }
}
