package app.room

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.GameApi
import app.api.MicApi
import app.api.RoomApi
import app.chatroom.ui.MicListAdapter
import app.chatroom.ui2.MusicPlayerFragment
import app.chatroom.ui2.RoomInfoDialog
import app.chatroom.ui2.RoomInfoFragment
import app.chatroom.ui2.VotePkFragment
import app.common.base.ViewProvider
import app.chatroom.ui2.BulletinDialog
import app.gift.GiftAnimController
import app.gift.RoomBinder
import app.gift.RideAnimQueue
import app.liveroom.ChatRoomRtcController
import app.liveroom.RoomMicSeatController
import app.parcel.CompanionFactory
import app.room.game.BaseGameFragment
import app.room.game.GameMatchFragment
import app.room.game.RoomGameFragment
import app.room2.RoomChatFragment
import app.room2.RoomVideoFragment
import app.ui.BaseDialogFragment
import app.ui.BindingFragment
import com.prilevio.app.R
import com.prilevio.app.ui.ktv.sub.KtvGameFragment
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.im.cmd.RoomUserCmd
import com.prilevio.common.im.cmd.RoomVoteCmd
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFaceManager
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import net.ellazo.ResponseCallbacks
import request.RequestLauncher
import topic.bus.EventBus
import topic.bus.EventBus2
import util.JsonUtils
import util.ErrorToast
import util.Logger2
import util.ResourceUtils

/**
 * The room screen. ChatRoomActivity loads it with the "roomId" and "roomKey" arguments. It creates
 * (or takes back, after a minimised room is reopened) the room's [ChatRoomRtcController], loads the
 * room detail (RoomEventHandler 18, then 22 joins the RTC channel and the IM group), lays out the
 * mic seats through [RoomMicSeatController] and hosts the chat list, the video and KTV panels and
 * the room's dialogs. Most of its work is done by the merged callbacks of this package, which it
 * builds with the ids they dispatch on.
 */
class RoomFragment : BindingFragment<HomeBinding>() {

    @JvmField var roomId = 0
    @JvmField var roomKey: String? = null

    // ---- panels and dialogs the room screen holds while they show ----
    /** The online member list (RoomActionClickListener2 17). */
    @JvmField var chatDialog: RoomInfoDialog? = null
    /** The room info panel (RoomActionClickListener2 16). */
    @JvmField var giftDialog: RoomInfoFragment? = null
    /** The gift recipient picker (RoomActionClickListener2 4). */
    @JvmField var micFragment: app.gift.box.GiftUserDialog? = null
    @JvmField var rankDialog: BaseDialogFragment<*>? = null
    @JvmField var crystalBoxDialog: BaseDialogFragment<*>? = null
    @JvmField var inviteFragment: MusicPlayerFragment? = null
    @JvmField var musicPlayerFragment: MusicPlayerFragment? = null
    @JvmField var rewardDialog: BaseDialogFragment<*>? = null
    @JvmField var voteDialog: VotePkFragment? = null
    @JvmField var activeDialog: Any? = null
    @JvmField var activePopup: Any? = null
    @JvmField var activeSheet: Any? = null
    @JvmField var activePanel: Any? = null
    @JvmField var activeMenu: Any? = null
    @JvmField var seatPanel: BaseDialogFragment<*>? = null

    // ---- animation players ----
    @JvmField var giftPlayer: GiftAnimController? = null
    @JvmField var enterAnimPlayer: RideAnimQueue? = null

    // ---- chat input ----
    @JvmField var inputBarVisible = false
    @JvmField var keyboardVisible = false
    @JvmField var keyboardHeight = 0
    @JvmField var emojiShown = false
    @JvmField var draftText: CharSequence? = null
    @JvmField var sourceIndex = 0

    // ---- state ----
    @JvmField var gameActive = false
    @JvmField var fullScreenMode = false
    @JvmField var requestPending = false
    @JvmField var pageIndex = 1
    @JvmField var takeMicPending = false
    @JvmField var lastSeenTime = 0L
    @JvmField var voteCmd: RoomVoteCmd? = null
    @JvmField var refreshJob: Job? = null
    @JvmField var tickJob: Job? = null
    /** The running vote's countdown (VoteCountdown), replaced by each newer vote state. */
    @JvmField var voteCountdownJob: Job? = null

    /** The SUD match game showing in the room, if any; the mic list marks its players. */
    @JvmField var sudGameFragment: GameMatchFragment? = null

    /** 0: small mic list heads; 1: larger ones while a game panel shows. */
    @JvmField var micListMode = 0

    @get:JvmName("micAdapterValue")
    private val micAdapter by lazy { PanelActionTask(5, this).invoke() as MicListAdapter }
    private val rotateAnimator by lazy { PanelActionTask(6, this).invoke() as android.animation.ObjectAnimator }
    private var chatFragment: RoomChatFragment? = null
    private var videoFragment: RoomVideoFragment? = null
    private var faceFragment: FaceFragment? = null
    private var ktvFragment: KtvGameFragment? = null
    private var gamePanel: BaseGameFragment? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun createBinding(inflater: LayoutInflater): ViewProvider = HomeBinding.inflate(inflater)

    /** A merged callback of this package used as a request's handler setup. */
    @Suppress("UNCHECKED_CAST")
    private fun builder(callback: Function1<*, *>) = callback as (ResponseCallbacks) -> Unit

    fun getGameViewModel(): RoomMicSeatController =
        ViewModelProvider(requireActivity()).get(RoomMicSeatController::class.java)

    fun getLoginUser(): LoginUserBean? = CompanionFactory.getLoginUser()

    /** The same user, under the name some click handlers read it by. */
    fun getUser(): LoginUserBean? = getLoginUser()

    fun getMicAdapter(): MicListAdapter = micAdapter

    /** The chat list child. */
    fun getGameFragment(): RoomChatFragment? = chatFragment

    fun getVideoFragment(): RoomVideoFragment? = videoFragment

    /** The game panel showing in the room, if any. */
    fun getRoomGameFragment(): BaseGameFragment? = gamePanel

    fun getFaceFragment(): FaceFragment? = faceFragment

    /** The KTV panel showing in the room, if any. */
    fun getKtvFragment(): KtvGameFragment? = ktvFragment

    override fun initView() {
        arguments?.let {
            roomId = it.getInt("roomId")
            roomKey = it.getString("roomKey")
        }
        // A minimised room that is opened again keeps its controller; another room gets a new one.
        val state = roomState?.takeIf { it.roomId == roomId } ?: ChatRoomRtcController(roomId, roomKey).also {
            roomState?.leaveRoom()
            roomState = it
        }
        state.roomFragment = this
        EventBus2.post(0L, "CLOSE_CHAT_ROOM_MIN_VIEW")

        giftPlayer = GiftAnimController(requireContext(), this, binding.giftImage, binding.giftAnimView)
        // A crystal burst's countdown (IM 401) shows its seconds and at 0 claims the prize (ObserverWrapper).
        giftPlayer?.onComboCount = ObserverWrapper(this)
        enterAnimPlayer = RideAnimQueue(requireContext(), binding.enterImage, binding.enterAnimView)

        binding.rvMiniMicHeader.adapter = micAdapter
        micAdapter.setOnItemChildLongClickListener(ChatInputHandler(this))

        // The chat list, the emoji panel and the video stage are children of this screen.
        val chat = RoomChatFragment()
        chatFragment = chat
        // a face in the chat shows on its sender's seat too
        chat.onMessageAdded = { item -> if (item is FaceMessageBean) showSeatFace(item) }
        childFragmentManager.beginTransaction().replace(binding.fmChatMsg.id, chat).commitAllowingStateLoss()
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 0))

        // the exit button opens the room's leave sheet (RoomControlFragment: leave, minimise, cancel)
        binding.ivExit.setOnClickListener { showLeaveDialog() }
        binding.tvRoomName.setOnClickListener(RoomActionClickListener2(16, this))
        binding.ivRoomPhoto.setOnClickListener(RoomActionClickListener2(16, this))
        binding.lyMicHeader.setOnClickListener(RoomActionClickListener2(17, this))
        // the heads list covers the row and keeps a finger's touch: a tap on a head is the row's click
        micAdapter.setOnItemClickListener { _, _, _ -> binding.lyMicHeader.performClick() }
        binding.seatButton.setOnClickListener(RoomActionClickListener2(20, this))
        binding.manageButton.setOnClickListener(RoomActionClickListener2(1, this))
        // a seated user's control bar (RoomMicSeatController.updateControlButtons) holds the same mic button: off the seat
        binding.topBar.setOnClickListener(RoomActionClickListener2(1, this))
        binding.normalModeButton.setOnClickListener(RoomActionClickListener2(2, this))
        binding.matchModeButton.setOnClickListener(RoomActionClickListener2(3, this))
        binding.inviteButton.setOnClickListener(RoomActionClickListener2(22, this))
        binding.btnGame.setOnClickListener(RoomActionClickListener2(5, this))
        binding.ivGame.setOnClickListener(RoomActionClickListener2(4, this))
        binding.ivRotate.setOnClickListener(RoomActionClickListener2(25, this))
        binding.lyBottom.setOnClickListener(RoomActionClickListener2(9, this))
        binding.ivSend.setOnClickListener(RoomActionClickListener2(7, this))
        binding.ivEmoji.setOnClickListener(RoomActionClickListener2(8, this))
        binding.ivKey.setOnClickListener(RoomActionClickListener2(11, this))
        binding.viewFlipper.setOnClickListener(RoomActionClickListener2(26, this))
        binding.lyBoomCountDown.setOnClickListener(RoomActionClickListener2(24, this))
        binding.soundButton?.setOnClickListener(app.level.SettingsClickListener(5))

        // The chat input follows the keyboard height (ChatInputHandler).
        val inputHandler = ChatInputHandler(this)
        var lastHeight = -1
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = android.graphics.Rect()
            val root = binding.root
            root.getWindowVisibleDisplayFrame(rect)
            val height = (root.rootView.height - rect.bottom).coerceAtLeast(0)
            if (height != lastHeight) {
                lastHeight = height
                inputHandler.onKeyboardHeightChanged(if (height > root.rootView.height / 5) height else 0)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        state.roomDetail?.let { binding.tvRoomName.text = it.room_name }
        showLoading(null)
        loadRoomInfo()
        startGameAnim()
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get("ROOM_RECEIVE_GIFT"), this, RoomEventHandler(0, this))
        EventBus.observe(EventBus2.get("ROOM_SEAT_TYPE_CHANGED"), this, RoomEventHandler(5, this))
        EventBus.observe(EventBus2.get("ROOM_APPROVAL_MIC"), this, RoomEventHandler(10, this))
        // The local user's seat request was accepted, or the user was invited to a seat.
        EventBus.observe(EventBus2.get("ROOM_APPLY_MIC_AGREE"), this) { cmd: RoomUserCmd ->
            if (cmd.room_id == roomId) getGameViewModel().takeMic(cmd.seat_number)
        }
        EventBus.observe(EventBus2.get("ROOM_INVITE_MIC"), this) { cmd: RoomUserCmd ->
            if (cmd.room_id == roomId) getGameViewModel().showConfirmDialog(cmd.seat_number)
        }
        // Kicked out: the room is left.
        EventBus.observe(EventBus2.get("ROOM_USER_KICK_OUT"), this) { cmd: RoomUserCmd ->
            if (cmd.room_id == roomId && cmd.user?.isSelf() == true) {
                roomState?.leaveRoom()
                lifecycleScope.launchWhenResumed { FinishActivityJob(this@RoomFragment).run() }
            }
        }
        EventBus.observe(EventBus2.get("ROOM_MIC_MODEL_CHANGED"), this, RoomEventHandler(13, this))
        EventBus.observe(EventBus2.get("ROOM_GAME_STATUS_CHANGED"), this, RoomEventHandler(17, this))
        EventBus.observe(EventBus2.get("ROOM_VOTE_PK"), this, RoomEventHandler(24, this))
        EventBus.observe(EventBus2.get("ROOM_BG_CHANGED"), this, RoomActionHandler(2, this))
        EventBus.observe(EventBus2.get("ROOM_COVER_CHANGED"), this, RoomActionHandler(9, this))
        EventBus.observe(EventBus2.get("ROOM_NOTICE_CHANGED"), this, RoomActionHandler(21, this))
        EventBus.observe(EventBus2.get("USER_AT"), this, RoomEventHandler(26, this))
        // IM 403: a chest opened in this room shows its result; IM 402: the crystal level moved, its info is loaded again
        EventBus.observe(EventBus2.get("ROOM_RECEIVE_OPEN_BOX_RESULT"), this) { cmd: com.prilevio.common.im.cmd.RoomBoxCmd -> if (cmd.room_id == roomId) lifecycleScope.launch { ShowBoxRewardJob(this@RoomFragment, cmd).run() } }
        EventBus.observe(EventBus2.get("ROOM_RECEIVE_BOOM_CRYSTAL_PROGRESS"), this) { cmd: com.prilevio.common.im.cmd.RoomGiftCmd -> if (cmd.room_id == roomId) loadGiftHistory() }
        // IM 401: a crystal burst plays in its own room like a gift (RoomEventHandler 0); with the animation skipped,
        // BoxOpenDelayCoroutine claims the prize after the burst's time
        EventBus.observe(EventBus2.get("ROOM_RECEIVE_FULL_SERVER_CRYSTAL"), this) { cmd: com.prilevio.common.im.cmd.RoomGiftCmd ->
            RoomEventHandler(0, this).invoke(cmd)
            if (cmd.room_id == roomId && cmd.isSkipAnim) lifecycleScope.launch { BoxOpenDelayCoroutine(this@RoomFragment) }
        }
    }

    override fun onDestroyView() {
        keyboardListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        roomState?.let { if (it.roomFragment === this) it.roomFragment = null }
        super.onDestroyView()
    }

    // ---------------------------------------------------------------- loading

    /** Loads the room detail: RoomEventHandler 22 applies it, 23 handles a failure. */
    fun loadRoomInfo() {
        RequestLauncher.launch(RoomApi.request(RoomApi.getRoomInfo(roomId), builder(RoomEventHandler(18, this))), this)
    }

    /** The member lists of the info dialogs, reloaded from page 1 (RoomEventHandler 4). */
    fun loadRoomMics() {
        pageIndex = 1
        RequestLauncher.launch(RoomApi.request(RoomApi.getRoomUser(roomId, pageIndex), builder(RoomActionHandler(13, this))), this)
    }

    /** Users asking for a seat (RoomEventHandler 6 fills micListeners). */
    fun loadApplyMicList() {
        RequestLauncher.launch(MicApi.instance.request(MicApi.instance.getSeatUserList(roomId, 1, 0), builder(RoomActionHandler(1, this))), this)
    }

    fun loadGiftHistory() {
        RequestLauncher.launch(RoomApi.request(RoomApi.getCrystalInfo(roomId)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = RoomActionHandler(3, this)
        }, this)
    }

    /** Loads the game running in the room, if any; a game command (IM 300) that came while it was under way is newer and stays. */
    fun loadActiveGame() {
        val sent = roomState?.roomGameCmd
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.getGameInfo(roomId)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response ->
                val cmd = (response as? com.prilevio.common.net.bean.ApiResponse<*>)?.data as? RoomGameCmd
                if (roomState?.roomGameCmd === sent) {
                    roomState?.roomGameCmd = cmd
                    if (cmd != null && cmd.room_id == roomId) RoomEventHandler(17, this).invoke(cmd)
                }
                Unit
            }
        }, this)
    }

    /** The vote PK of the room (RoomActionHandler 18 / 19); a vote command (IM 301) that came while it was under way is newer and stays. */
    fun updateVotePk() {
        val voteId = roomState?.roomDetail?.vote_id ?: 0
        if (voteId == 0) return
        val sent = voteCmd
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.getVoteInfo(voteId)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response -> if (voteCmd === sent) RoomActionHandler(18, this).invoke(response); Unit }
            callbacks.onError = RoomActionHandler(19, this)
        }, this)
    }

    // ---------------------------------------------------------------- header and panels

    /** Name, photo and background of the room. */
    fun updateRoomHeader() {
        val detail = roomState?.roomDetail ?: return
        if (!isAdded) return
        binding.tvRoomName.text = detail.room_name
        RoomBinder.loadImage(detail.room_avatar, binding.ivRoomPhoto)
        RoomBinder.loadImage(detail.background, binding.ivRoomBg)
        updateFavoriteState()
    }

    /** Header, seats and buttons once a detail arrived. */
    fun updateRoomInfoVisibility() {
        updateRoomHeader()
        refreshMicList()
        getGameViewModel().updateRoomButtons()
        updateFlipperVisibility()
    }

    fun updateFavoriteState() {
        if (!isAdded) return
        binding.changeIv.isSelected = roomState?.roomDetail?.is_favorite == true
    }

    fun refreshMicList() {
        getGameViewModel().refreshMicList()
    }

    /** The banner flipper shows while a vote runs. */
    fun updateFlipperVisibility() {
        if (!isAdded) return
        binding.viewFlipper.visibility = if (voteCmd != null) View.VISIBLE else View.GONE
    }

    fun updateCrystalIcon() {
        if (!isAdded) return
        binding.lyBoomCountDown.visibility = if (roomState?.crystalInfo != null) View.VISIBLE else View.GONE
    }

    fun updateMsgUnread(count: Int?) {
        if (!isAdded) return
        binding.ivKey.isSelected = (count ?: 0) > 0
    }

    fun updateUnreadHeaders() {
        micAdapter.notifyDataSetChanged()
    }

    fun resetRoomBadge() {
        if (!isAdded) return
        binding.gameBadge.visibility = View.GONE
    }

    /** Redraws the room after a panel closed (PanelActionTask 0). */
    fun refreshRoomState() {
        updateRoomInfoVisibility()
    }

    /** Redraws the seats and buttons for the local user (PanelActionTask 1). */
    fun refreshUserState() {
        refreshMicList()
        getGameViewModel().updateRoomButtons()
    }

    /** Shows the room notice after it changed. */
    fun showRoomBulletin() {
        val detail = roomState?.roomDetail ?: return
        if (detail.room_report.isNullOrEmpty()) return
        val dialog = BulletinDialog()
        dialog.arguments = Bundle().apply {
            putString("content", detail.room_report)
            putInt("roomId", roomId)
            putLong("time", detail.report_time)
        }
        dialog.showSafely()
    }

    fun showUserCard(userId: Int?) {
        if (userId == null) return
        val card = app.chatroom.ui2.UserCardFragment()
        card.arguments = Bundle().apply { putInt("userId", userId) }
        card.showSafely()
    }

    /** A tap on another room's gift banner (uiType 3) before the jump; nothing is reported here. */
    fun reportPageClick() = Unit

    fun showGiftPanel() {
        RoomActionClickListener2(4, this).onDebouncingClick(binding.ivGame)
    }

    fun skipGiftAnim(all: Boolean) {
        giftPlayer?.finishCombo()
    }

    /** After the vote panel closed: it stays closed, the room's vote banner shows while the vote runs. */
    fun showVoteIfNeeded() {
        if (voteDialog == null) updateFlipperVisibility()
    }

    fun showVoteDialog(voteId: Int) {
        val dialog = VotePkFragment()
        dialog.arguments = Bundle().apply { putInt("voteId", voteId) }
        dialog.callback = PanelActionTask(7, this)
        dialog.showSafely()
        voteDialog = dialog
    }

    fun onVotePkChanged(cmd: RoomVoteCmd) {
        voteCmd = if (cmd.isEnd()) null else cmd
        updateFlipperVisibility()
        voteDialog?.refresh(cmd)
        voteCountdownJob?.cancel()
        voteCountdownJob = if (voteCmd != null) lifecycleScope.launch { VoteCountdown(this@RoomFragment).run() } else null
    }

    // ---------------------------------------------------------------- game button

    /** The game button flips while no game panel shows (RoomActionHandler 6/8 swap its image, 10/7 wait 3 s). */
    val mediaPaused: Boolean get() = isAdded && !gameActive

    /** Which flip StateSwitchCoroutine runs: 0 forward, 1 back, 2 forward again. */
    @JvmField var animState = 0

    fun startGameAnim() {
        animState = 1
        playGameAnim(RoomActionHandler(6, this), RoomActionHandler(10, this))
    }

    fun reverseGameAnim() {
        animState = 0
        playGameAnim(RoomActionHandler(8, this), RoomActionHandler(7, this))
    }

    fun startGameAnimAlt() = startGameAnim()

    private fun playGameAnim(onStart: RoomActionHandler, onEnd: RoomActionHandler) {
        if (!isAdded) return
        val anim = android.view.animation.ScaleAnimation(1f, 0f, 1f, 1f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 300L
        anim.repeatCount = 1
        anim.repeatMode = android.view.animation.Animation.REVERSE
        anim.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation) { onStart.invoke(animation) }
            override fun onAnimationEnd(animation: android.view.animation.Animation) { onEnd.invoke(animation) }
            override fun onAnimationRepeat(animation: android.view.animation.Animation) {}
        })
        binding.ivGame.startAnimation(anim)
    }

    fun startMusicAnim() {
        if (isAdded && !rotateAnimator.isStarted) rotateAnimator.start()
    }

    fun stopMusicAnim() {
        if (isAdded) rotateAnimator.cancel()
    }

    // ---------------------------------------------------------------- chat input

    fun showInputBar() {
        inputBarVisible = true
        binding.lyBottomControl.visibility = View.GONE
        binding.etInput.visibility = View.VISIBLE
        binding.etInput.requestFocus()
        ResourceUtils.showKeyboard(binding.etInput)
    }

    fun hideInputBar() {
        inputBarVisible = false
        keyboardVisible = false
        emojiShown = false
        draftText = binding.etInput.text
        binding.emojiView.visibility = View.GONE
        binding.ivExit.visibility = View.VISIBLE
        binding.lyBottomControl.visibility = View.VISIBLE
        hideSoftInput()
    }

    /** After the keyboard closed with the emoji panel open, the bar stays where the keyboard was. */
    fun restoreInputBar() {
        binding.lyBottomControl.visibility = View.VISIBLE
    }

    fun showKeyboardPadding() {
        binding.emojiView.layoutParams = binding.emojiView.layoutParams.apply { height = keyboardHeight }
    }

    fun showEmojiPanel() {
        emojiShown = true
        if (faceFragment == null) {
            val face = FaceFragment()
            face.listener = EmojiListener(this)
            // the panel's groups: the emoji, then the room's picture faces (face_list, CustomFaceManager)
            CustomFaceManager.get().loadFaceData()
            face.setFaceGroups(listOf(DefaultFaceManager.get().faceGroup, CustomFaceManager.get().faceGroupEmoji1, CustomFaceManager.get().faceGroupEmoji2))
            childFragmentManager.beginTransaction().replace(binding.emojiView.id, face).commitAllowingStateLoss()
            faceFragment = face
        }
        hideSoftInput()
        binding.emojiView.visibility = View.VISIBLE
    }

    fun mentionUser(user: UserBean) {
        lifecycleScope.launchWhenResumed { InsertMentionJob(this@RoomFragment, user).run() }
    }

    /** Sends a text message to the room's group; the chat list shows it at once. */
    fun sendTextMessage(text: String) {
        if (text.isBlank()) return
        val bean = ChatMessageBuilder.buildTextMessage(text) ?: return
        chatFragment?.addMessage(bean)
        roomState?.roomEventListeners?.add(0, bean)
        V2TIMManager.getMessageManager().sendMessage(bean.v2TIMMessage, null, roomId.toString(), 2, false, null, null)
        binding.etInput.setText("")
        draftText = null
    }

    /** Sends a custom face (sticker) as an image message. */
    fun sendCustomFace(path: String) {
        ImageSendCallback(this).invoke(path)
    }

    /** A face of the emoji panel's group [groupId] (EmojiListener, a seated user): a face message to the room's group, then the chat and the own seat show it. */
    fun sendCustomFace(groupId: Int, face: com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace) {
        val bean = ChatMessageBuilder.buildFaceMessage(groupId, face.faceKey) ?: return
        V2TIMManager.getMessageManager().sendMessage(bean.v2TIMMessage, null, roomId.toString(), 2, false, null, null)
        roomState?.roomEventListeners?.add(0, bean)
        chatFragment?.addMessage(bean)
    }

    /** A face on its sender's seat, played once, then hidden (FaceImageTarget2 0, FaceImageTarget 0, HideFaceCoroutine). */
    fun showSeatFace(face: FaceMessageBean) {
        val seat = roomState?.let { it.micSeatViews[it.getSeatNumber(face.sender?.toIntOrNull())] } ?: return
        Glide.with(this).load(face.faceKey).into(FaceImageTarget2(seat, this, seat.icon3))
    }

    // ---------------------------------------------------------------- mic seats

    /** Mutes (true) or unmutes everyone in the room, for the local user only. */
    fun setMuteState(muted: Boolean) {
        roomState?.muteAllRemoteAudio(muted)
        getGameViewModel().updateRoomButtons()
    }

    /** Takes seat [seatNumber] down (the local user's own, or a user's from the card); [onDone] runs after. */
    fun unbanMic(seatNumber: Int, onDone: Function0<Any?>?) {
        micRequest(MicApi.instance.downMic(seatNumber, roomId), onDone, null)
    }

    /** Takes the user on seat [seatNumber] off it (a removed user loses the seat). */
    fun removeFromMic(seatNumber: Int, onDone: Function0<Any?>?) {
        micRequest(MicApi.instance.downMic(seatNumber, roomId), onDone, null)
    }

    /** Takes the admin role away from [userId]; TakeMicAction 1 updates the member lists. */
    fun changeSeatState(userId: Int, onDone: Function0<Any?>?) {
        RequestLauncher.launch(RoomApi.request(RoomApi.operateAdmin(roomId, userId, 2)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = TakeMicAction(userId, this, onDone)
        }, this)
    }

    /** Locks the seat [userId] sits on. */
    fun lockSeatMic(userId: Int) {
        val seat = roomState?.getSeatNumber(userId) ?: -1
        if (seat >= 0) micRequest(MicApi.instance.lockMic(seat, roomId, 1), null, null)
    }

    /** Removes the room from the user's favourites (FavoriteToggleAction 0 updates the view). */
    fun syncRoomLock(onDone: Function0<Any?>?) {
        favorite(2, 0, onDone)
    }

    /** Adds the room to the user's favourites (FavoriteToggleAction 1 updates the view). */
    fun syncRoomMode(onDone: Function0<Any?>?) {
        favorite(1, 1, onDone)
    }

    private fun favorite(type: Int, kind: Int, onDone: Function0<Any?>?) {
        val detail = roomState?.roomDetail ?: return
        RequestLauncher.launch(RoomApi.request(RoomApi.favoriteRoom(roomId, type)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = FavoriteToggleAction(detail, this, onDone, kind)
        }, this)
    }

    fun micRequest(call: retrofit2.Call<*>, onDone: Function0<Any?>?, onFail: Function0<Any?>?) {
        RequestLauncher.launch(MicApi.instance.request(call) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { _: Any? ->
                onDone?.invoke()
                Unit
            }
            callbacks.onError = { error: Any? ->
                if (onFail != null) onFail.invoke() else ErrorToast.show(error as Throwable)
                Unit
            }
        }, this)
    }

    // ---------------------------------------------------------------- modes

    fun showKtvModeIfNeeded() {
        if (roomState?.roomDetail?.isKtvRoomModel == true) showKtvMode()
    }

    fun showKtvMode() {
        if (ktvFragment != null) return
        val ktv = KtvGameFragment()
        ktvFragment = ktv
        childFragmentManager.beginTransaction().replace(binding.rightPanel.id, ktv).commitAllowingStateLoss()
    }

    fun closeKtvMode() {
        ktvFragment?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        ktvFragment = null
    }

    fun showVideoMode() {
        if (videoFragment != null) return
        val video = RoomVideoFragment()
        videoFragment = video
        childFragmentManager.beginTransaction().replace(binding.rightPanel.id, video).commitAllowingStateLoss()
    }

    private fun closeVideoMode() {
        videoFragment?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        videoFragment = null
    }

    fun showGameNormalMode(cmd: RoomGameCmd) {
        roomState?.roomGameCmd = cmd
        // an H5 game (start_type 2) plays in its own web page (GameFragment), the others in the room game panel
        if (cmd.start_type == RoomGameCmd.START_TYPE_OPEN_URL) showH5Game() else showGame(RoomGameFragment())
    }

    /** The H5 game's page, while one shows. */
    private var h5Panel: app.room.game.GameFragment? = null

    private fun showH5Game() {
        if (h5Panel != null) return
        val game = app.room.game.GameFragment()
        game.arguments = android.os.Bundle().apply { putParcelable("gameBean", currentGameBean()) }
        h5Panel = game
        gameActive = true
        childFragmentManager.beginTransaction().replace(binding.rightPanel.id, game).commitAllowingStateLoss()
    }

    /** The game the room's game command names, from the app's game list; a built-in game of the game sheet (not listed) from the command. */
    private fun currentGameBean() = roomState?.roomGameCmd?.let { cmd ->
        app.core.AppServiceLocator.getAppDataCache().copyGames().firstOrNull { it.id == cmd.game_id }
            ?: GameBean(game_name = cmd.game_name, game_url = cmd.game_url, game_logo = cmd.game_logo, game_type = cmd.game_type,
                hex = cmd.hex, help_url = cmd.help_url, start_type = cmd.start_type, id = cmd.game_id, mg_id = cmd.mg_id)
    }

    fun showGameMatchMode(cmd: RoomGameCmd) {
        roomState?.roomGameCmd = cmd
        showGame(GameMatchFragment())
        sudGameFragment = gamePanel as GameMatchFragment
    }

    private fun showGame(fragment: BaseGameFragment) {
        if (gamePanel?.javaClass == fragment.javaClass) return
        // the panel's game (BaseGameFragment.initView reads "gameBean"), the one the room's game command names
        fragment.arguments = android.os.Bundle().apply { putParcelable("gameBean", currentGameBean()) }
        gamePanel = fragment
        gameActive = true
        fragment.roomFragment = this
        childFragmentManager.beginTransaction().replace(binding.rightPanel.id, fragment).commitAllowingStateLoss()
    }

    /** A game runs in the room: the mic list shows its larger heads. */
    fun setGamingStatus() {
        gameActive = true
        micListMode = 1
        updateUnreadHeaders()
    }

    /** Whether the chat area follows the game panel's size (GlobalLayoutListener 0 and 4 resize it). */
    @JvmField var layoutObserved = false

    fun observeLayout(observe: Boolean) {
        layoutObserved = observe
        if (observe && isAdded) binding.contentLayout.requestLayout()
    }

    fun closeSudGameMode() {
        gamePanel?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        gamePanel = null
        h5Panel?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        h5Panel = null
        sudGameFragment = null
        gameActive = false
        roomState?.roomGameCmd = null
    }

    /** Closes the KTV, video or game panel; [then] runs afterwards. */
    fun closeCurrentMode(then: Function0<Any?>?) {
        closeKtvMode()
        closeVideoMode()
        closeSudGameMode()
        then?.invoke()
    }

    /** The microphone permission was refused while taking a seat: a tip leads to the app settings. */
    fun onGameAction() {
        getGameViewModel().showTipDialog()
    }

    /** Starts [game] in the room (DelayedApply, after its short wait). */
    fun applyGame(game: GameBean) = createGame(game)

    /** The crystal countdown ended (CountDownHideCoroutine): the crystal icon follows the room's crystal state and the prize is claimed. */
    fun updateBoomState(finished: Boolean) {
        updateCrystalIcon()
        if (finished) claimCrystalReward(true)
    }

    /** Claims the user's prize of the crystal burst in this room; CrystalRewardAction shows it ([showDialog]) and writes it in the chat. */
    fun claimCrystalReward(showDialog: Boolean) {
        val params = hashMapOf<String, Any?>("method" to "crystal_reward", "room_id" to roomId)
        val call = (RoomApi.createApi() as app.api2.RoomApi).claimCrystalReward(app.api.BaseApi.wrapApiData(params), "/room/roomservice")
        RequestLauncher.launch(RoomApi.request(call, builder(CrystalRewardAction(showDialog, this, 0))), this)
    }

    fun createGame(game: GameBean) {
        // the picked game opens in the room (the server tells the room by IM 300), then the panel loads it (RoomEventHandler 20/21)
        val params = app.api.BaseApi.wrapApiData(hashMapOf<String, Any>("method" to "create_game", "room_id" to roomId, "game_id" to game.id, "game_type" to game.game_type))
        val service = GameApi.instance.createApi() as app.api2.MatchRoomApi
        RequestLauncher.launch(GameApi.instance.request(service.call(params, "/game/gameservice"), builder(RoomEventHandler(20, this))), this)
    }

    // ---------------------------------------------------------------- leaving

    /** The back key showed the floating window already (ChatRoomActivity.finish shows it for a screen closed another way). */
    @JvmField var minimised = false

    /** Back minimises the room: the activity goes, the room keeps running. */
    fun handleBackPressed() {
        EventBus2.post(0L, "SHOW_CHAT_ROOM_MIN_VIEW")
        minimised = true
        requireActivity().finish()
    }

    /** The back key leaves the room screen, not the room: it minimises. */
    override fun onBackPressedSupport(): Boolean {
        handleBackPressed()
        return true
    }

    /** The room's leave sheet (RoomControlFragment; KtvDialogAction and the KTV panel ask for it too). */
    fun showLeaveDialog() {
        app.chatroom.ui2.RoomControlFragment().showSafely()
    }

    fun exitRoom() {
        roomState?.leaveRoom()
        requireActivity().finish()
    }

    /** Whether a drawing round has the user painting (dialogs over the room then keep its view undimmed: BoxGiftResultDialog). */
    @JvmField var isPainting: Boolean = false

    companion object {
        /** The room the user is in; it outlives this screen while the room is minimised. */
        @JvmField var roomState: ChatRoomRtcController? = null

        /** The room the lists hand over just before they open it. */
        @JvmField var roomInfo: com.prilevio.common.net.bean.RoomInfoBean? = null

        /**
         * [unbanMic], [removeFromMic] and [changeSeatState] in the static default-argument form
         * some handlers call; every argument is passed, so the mask is not used.
         */
        @JvmStatic
        fun `unbanMic$default`(fragment: RoomFragment, seatNumber: Int, onDone: Function0<Any?>?, mask: Int) =
            fragment.unbanMic(seatNumber, onDone)

        @JvmStatic
        fun removeFromMic(fragment: RoomFragment, seatNumber: Int, onDone: Function0<Any?>?, mask: Int) =
            fragment.removeFromMic(seatNumber, onDone)

        @JvmStatic
        fun `removeFromMic$default`(fragment: RoomFragment, seatNumber: Int, onDone: Function0<Any?>?, mask: Int) =
            fragment.removeFromMic(seatNumber, onDone)

        @JvmStatic
        fun changeSeatState(fragment: RoomFragment, userId: Int, onDone: Function0<Any?>?, mask: Int) =
            fragment.changeSeatState(userId, onDone)

        /** [roomState], under the names the game panels and the chat list read it by. */
        val chatRoomRtc: ChatRoomRtcController? get() = roomState
        val current: ChatRoomRtcController? get() = roomState

        /** Takes the seat the seat controller chose (its mode; 0 takes the first empty one). */
        @JvmStatic
        fun applyMic(fragment: RoomFragment) {
            if (fragment.takeMicPending) return
            val vm = fragment.getGameViewModel()
            val seat = if (vm.mode > 0) vm.mode else RoomMicSeatController.findEmptySeat()
            if (seat < 0) {
                JsonUtils.showToast(ResourceUtils.getString(R.string.room_mic_full, null))
                return
            }
            fragment.takeMicPending = true
            RequestLauncher.launch(MicApi.instance.request(MicApi.instance.upMic(seat, fragment.roomId)) { callbacks: ResponseCallbacks ->
                callbacks.onSuccess = TakeMicAction(fragment, seat, null)
                callbacks.onError = { error ->
                    fragment.takeMicPending = false
                    ErrorToast.show(error as Throwable)
                    Unit
                }
            }, fragment)
        }

        /** Bans the mic of seat [seatNumber]; [onDone] runs after. */
        @JvmStatic
        fun banMic(seatNumber: Int, fragment: RoomFragment, onDone: Function0<Any?>?) {
            fragment.micRequest(MicApi.instance.banMic(seatNumber, fragment.roomId, 1), onDone, null)
        }

        /**
         * Answers a seat request of [userId]: [action] 1 invites the user to the first empty seat,
         * 2 turns the request down.
         */
        @JvmStatic
        fun approveMic(fragment: RoomFragment, action: Int, userId: Int) {
            if (action == 1) {
                val seat = RoomMicSeatController.findEmptySeat()
                if (seat >= 0) fragment.micRequest(MicApi.instance.inviteMic(fragment.roomId, userId, seat), null, null)
            }
            roomState?.micQueueSet?.removeAll { it.userId() == userId }
        }

        /** Users in the room (the member request's online_list, paged) that are not on a seat, for the member list. */
        @JvmStatic
        fun getOnlineMembers(): Set<UserBean> {
            val state = roomState ?: return emptySet()
            return state.micQueueSet.filterNot { u -> state.micSeatSet.any { it.userId() == u.userId() } }.toSet()
        }
    }
}
