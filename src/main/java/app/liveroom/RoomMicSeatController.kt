/*
 * Drives the mic-seat area of the live room screen: it lays out seat views from the shared
 * RoomFragment.roomState, fills each seat with its occupant or empty state, picks which bottom
 * buttons show, and animates queued user-entry notices. It keeps no room data of its own. Each
 * method reads RoomFragment.roomState and looks up the room fragment again, so calls made while no
 * ChatRoomActivity is open do nothing or return early. refresh runs refreshMicList, which fills
 * the adapter and then the seat rows by mic style, and then updateRoomButtons. Taking a seat goes
 * takeMic → microphone permission → RecordPermissionTask, and entry notices show one at a time,
 * guarded by animating until hideEnterPanel clears it.
 */
package app.liveroom

import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.lifecycle.ViewModel as Y_2
import androidx.lifecycle.lifecycleScope
import app.room.HomeBinding
import app.ui.binding.ProfileHeaderBinding
import app.chat2.ConversationListCallback
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.im.cmd.RoomUserCmd
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomMicCmd
import com.blankj.utilcode.util.ActivityUtils
import util.Logger2
import util.ResourceUtils
import app.dialog2.ConversationPanel
import app.dialog2.MessageDialog
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import util.JsonUtils
import kotlinx.coroutines.launch
import layoututil.SpacingUtils
import mathutil.NumberUtils
import app.ktv.game.KtvActionRunnable
import permission.PermissionRequest
import app.api.UserApi
import app.room.GroupSelectClickHandler
import app.room.PanelActionTask
import app.room.RoomActionClickListener
import app.room.RoomFragment
import app.room.TakeMicAction
import app.room.gift.ReloadAction
import tips.TipDialogAction
import java.util.LinkedList

/**
 * A ViewModel that holds no view references: the room binding and fragment are looked up again on
 * every call through getRoomFragment.
 */
class RoomMicSeatController : Y_2() {
    @JvmField var mode = 0

    /** The Java callers' setter of mode. */
    fun setMode(mode: Int) {
        this.mode = mode
    }
    /**
     * True while an entry notice is on screen. showNextUserEnter returns at once while it is set,
     * and in this class only hideEnterPanel sets it back to false.
     */
    var animating = false

    var progressDialog: ConversationPanel? = null

    /**
     * The tip dialog from showTipDialog is kept here so that a later call can dismiss it before
     * opening a new one.
     */
    var dialog: MessageDialog? = null

    /**
     * Occupied seat views are cached per seat number in roomState.micSeatViews and reused, so the
     * rows are emptied first. A cached view that still has a parent sits in the rows of a room
     * screen closed since (the minimised room's): a new one is inflated for this screen.
     */
    fun rebuildSeats() {
        val binding = getRoomBinding()
        binding?.rowTop?.removeAllViews()
        binding?.rowMid?.removeAllViews()
        binding?.rowBottom?.removeAllViews()

        // Every row starts hidden (8 is View.GONE) and is shown (0 is View.VISIBLE) only when a
        // seat view is added to it, so an empty row takes no space.
        binding?.rowTop?.visibility = 8
        binding?.rowMid?.visibility = 8
        binding?.rowBottom?.visibility = 8

        // Without room state or a mic list, the rows stay cleared and hidden.
        val miclist = RoomFragment.roomState?.roomDetail?.miclist ?: return

        // Null entries are dropped before indexing, so i counts real seats only: indexes 0–4 go to
        // the top row and 5–9 to the middle row, while index 10 and above is laid out but not
        // added to any row.
        miclist.filterNotNull().forEachIndexed { i, mic ->
            try {
                val roomState = RoomFragment.roomState
                var itemBinding = roomState!!.micSeatViews[mic.seat_number]
                if (itemBinding == null || itemBinding.root.parent != null) {
                    itemBinding = getRoomFragment()?.layoutInflater?.let {
                        ProfileHeaderBinding.inflate(it)
                    }
                    // The removeAllViews calls above detach this screen's cached views, so on the
                    // next rebuild they pass the parent check and are reused instead of inflated
                    // again.
                    RoomFragment.roomState!!.micSeatViews[mic.seat_number] = itemBinding!!
                }
                // The size is set before the view is added, so the row measures it at its final
                // size.
                layoutSeatView(itemBinding, mic)
                if (i < 5) {
                    binding?.rowTop?.visibility = 0
                    binding?.rowTop?.addView(itemBinding.root)
                    bindSeat(itemBinding, mic)
                } else if (i < 10) {
                    binding?.rowMid?.visibility = 0
                    binding?.rowMid?.addView(itemBinding.root)
                    bindSeat(itemBinding, mic)
                }
            } catch (e: Throwable) {
                // A failure on one seat is printed and the loop goes on with the next seat.
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows one entry notice in the slide panel. pollLast removes the element at the tail of
     * cmdQueue, and animating stops a second notice from starting over the first.
     */
    fun showNextUserEnter() {
        try {
            val binding = getRoomBinding()
            if (animating) {
                return
            }
            animating = true
            val poll = cmdQueue.pollLast()
            if (poll != null) {
                val fragment = getRoomFragment()
                // DelayedHostAction runs on the fragment's lifecycle scope, so it is cancelled
                // with the fragment. Its Job is passed to both click handlers below.
                val job = fragment?.lifecycleScope?.launch(block = DelayedHostAction(this, null))

                binding?.slidePanel?.visibility = 0
                // Slides the panel in from 300dp left of its resting place to 0 over 250 ms.
                val objectAnimator = ObjectAnimator.ofFloat(
                    binding?.slidePanel,
                    "translationX",
                    *floatArrayOf(
                        -ResourceUtils.dp(300).toFloat(),
                        0.0f
                    )
                )
                objectAnimator.setDuration(250L)
                objectAnimator.start()
                binding?.slidePanel?.setOnClickListener(
                    RoomActionClickListener(
                        6,
                        job,
                        this
                    )
                )
                val imageView = binding?.avatarView
                if (imageView != null) {
                    RoomBinder.loadImage(
                        poll.user?.avatar,
                        imageView
                    )
                }
                val textView = binding?.nameText
                if (textView != null) {
                    // The user's nickname, a space, then a string resource.
                    textView.text = poll.user?.nickname + " " + ResourceUtils.string(2131887572, null)
                }
                binding?.actionArea?.setOnClickListener(GroupSelectClickHandler(job, this, poll, 1))
            }
        } catch (th: Throwable) {
            // The exception is wrapped in a Result that is then discarded, so any failure ends the
            // call without a report.
            Result.failure<Unit>(th)
        }
    }

    companion object {
        /**
         * [requestRecordPermission] and [takeMic] in the static form (controller first, then the
         * default-argument mask) some handlers call; every argument is passed, so the mask is not used.
         */
        @JvmStatic
        fun requestRecordPermission(controller: RoomMicSeatController, i: Int, runnable: (() -> Unit)?, ktvAction: KtvActionRunnable?, mask: Int) =
            controller.requestRecordPermission(i, runnable, ktvAction)

        @JvmStatic
        fun `takeMic$default`(controller: RoomMicSeatController, seat: Int, onDone: (() -> Unit)?, ktvAction: KtvActionRunnable?, mask: Int) =
            controller.takeMic(seat, onDone, ktvAction)

        /**
         * Ends the current notice: it hides the panel and clears animating so showNextUserEnter
         * can run again, then launches QueuePollTask on the fragment's lifecycle scope. Without a
         * fragment the flag is still cleared but no task is launched.
         */
        @JvmStatic
        fun hideEnterPanel(controller: RoomMicSeatController) {
            controller.getRoomBinding()?.slidePanel?.visibility = 8
            controller.animating = false
            val fragment = controller.getRoomFragment()
            if (fragment != null) {
                fragment.lifecycleScope.launch(block = QueuePollTask(controller, null))
            }
        }

        /**
         * Returns the number of the first empty seat, or -1. With mic style 3 only seats below 10
         * count, and seat 1 only when the room state allows taking the host seat.
         */
        @JvmStatic
        fun findEmptySeat(): Int {
            val miclist = RoomFragment.roomState?.roomDetail?.miclist ?: return -1
            for (mic in miclist) {
                // The mic style is read again from the room state for each element.
                if (RoomFragment.roomState?.roomDetail?.mic_style == 3) {
                    if ((mic?.seat_number ?: 0) < 10) {
                        // When the host seat may be taken, every seat below 10 qualifies, seat 1
                        // included.
                        if (RoomFragment.roomState?.canTakeHostSeat() == true) {
                            if (mic != null && mic.isEmptySeat()) {
                                return mic.seat_number
                            }
                            continue
                        }
                        // Otherwise only seats 2–9 qualify. For example, with seat 1 and seat 2
                        // both empty, seat 1 is skipped and 2 is returned.
                        if ((mic?.seat_number ?: 0) > 1) {
                            if (mic != null && mic.isEmptySeat()) {
                                return mic.seat_number
                            }
                        }
                    }
                    // In style 3, seats numbered 10 and above are passed over. A null entry reads
                    // as seat 0 and is never returned.
                    continue
                }
                // Other styles return the first empty seat in list order.
                if (mic != null && mic.isEmptySeat()) {
                    return mic.seat_number
                }
            }
            return -1
        }

        @JvmStatic
        fun hasEmptySeat(): Boolean {
            // True whenever findEmptySeat finds a seat under its style rules.
            return findEmptySeat() != -1
        }

        /**
         * Sizes one seat view for the room's mic style. The usable width is the screen width less
         * 10dp on each side. Style 1 fits five seats across and style 2 four. Style 3 makes seat 1
         * a quarter of the width and every other seat a fifth, with side margins that are each
         * half the gap from SpacingUtils.gap. The seat-state icon is then inset on every side by
         * 7/20 of the seat width. Any other style returns before anything changes.
         */
        @JvmStatic
        fun layoutSeatView(binding: ProfileHeaderBinding, mic: RoomMicCmd) {
            val mode = RoomFragment.roomState?.roomDetail?.mic_style
            val nameText = binding.tvName
            val subText = binding.ivSeatState
            val micView = binding.lyRect
            // Example: on a 1080 px screen at 3x density, dp(10) is 30, so w = 1080 − 60 = 1020.
            val w = ResourceUtils.screenWidth() - ResourceUtils.dp(10) * 2
            val margin: Int
            if (mode == 1 || mode == 2) {
                val width = when (mode) {
                    1 -> w / 5
                    else -> w / 4
                }
                val layoutParams = micView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = width
                layoutParams.width = width
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                micView.layoutParams = layoutParams
                // Integer arithmetic: at w = 1020, style 1 gives width 204 and margin 204 × 7 / 20
                // = 71.
                margin = width * 7 / 20
            } else if (mode == 3) {
                val width = if (mic.seat_number == 1) w / 4 else w / 5
                val gap = SpacingUtils.gap(width, 4.0f, w, 4.0f)
                val layoutParams = micView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = width
                layoutParams.width = width
                val half = gap / 2
                layoutParams.marginStart = NumberUtils.round(half)
                layoutParams.marginEnd = NumberUtils.round(half)
                micView.layoutParams = layoutParams
                margin = width * 7 / 20
            } else {
                // Views in other styles keep their layout and their name text size.
                return
            }
            val layoutParams = subText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = margin
            layoutParams.rightMargin = margin
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            subText.layoutParams = layoutParams
            nameText.textSize = 10.0f
        }
    }

    /**
     * Hides every bottom button and indicator. updateRoomButtons and updateControlButtons call
     * this first and then show only the ones that apply. With no binding it does nothing.
     */
    fun hideRoomViews() {
        getRoomBinding()?.run {
            seatButton?.visibility = 8
            manageButton?.visibility = 8
            topBar?.visibility = 8
            defaultMicPanel?.visibility = 8
            gameBadge?.visibility = 8
            normalModeButton?.visibility = 8
            matchModeButton?.visibility = 8
            inviteButton?.visibility = 8
            lockIndicator?.visibility = 8
        }
    }

    /**
     * Fills three rows for mic styles 2 and 3, reusing cached views the same way rebuildSeats
     * does.
     */
    private fun refreshSeatsMode(mode: Int) {
        val binding = getRoomBinding()
        binding?.rowTop?.removeAllViews()
        binding?.rowMid?.removeAllViews()
        binding?.rowBottom?.removeAllViews()
        binding?.rowTop?.visibility = 8
        binding?.rowMid?.visibility = 8
        binding?.rowBottom?.visibility = 8
        val miclist = RoomFragment.roomState?.roomDetail?.miclist ?: return

        // Mic style 2 lays out only occupied seats, style 3 lays out every seat
        val seats = if (mode == 2) {
            // In style 2 the index counts occupied seats only. So if seats 3, 7 and 8 are taken,
            // seats 3 and 7 fill the top row and 8 goes to the middle row.
            miclist.filterNotNull().filter { it.isOnMic() }
        } else {
            miclist.filterNotNull()
        }
        seats.forEachIndexed { i, mic ->
            try {
                // Each seat being placed is logged as JSON.
                Logger2.log("forEachIndexed->index:$i|mic:${JsonUtils.toJson(mic)}")
                val roomState = RoomFragment.roomState
                var itemBinding = roomState!!.micSeatViews[mic.seat_number]
                if (itemBinding == null || itemBinding.root.parent != null) {
                    val inflater = getRoomFragment()?.layoutInflater
                    itemBinding = inflater?.let {
                        ProfileHeaderBinding.inflate(it)
                    }
                    RoomFragment.roomState!!.micSeatViews[mic.seat_number] = itemBinding!!
                }
                layoutSeatView(itemBinding, mic)
                // Cumulative row ends. Style 3 puts index 0 alone in the top row, 1–4 in the
                // middle and 5–8 at the bottom. Style 2 puts 0–1 at the top, 2–5 in the middle and
                // 6–9 at the bottom. Indexes past the last bound are laid out but not added.
                val pageRanges = when (mode) {
                    3 -> intArrayOf(1, 5, 9)
                    else -> intArrayOf(2, 6, 10)
                }
                if (i < pageRanges[0]) {
                    binding?.rowTop?.visibility = 0
                    binding?.rowTop?.addView(itemBinding.root)
                    bindSeat(itemBinding, mic)
                } else if (i < pageRanges[1]) {
                    binding?.rowMid?.visibility = 0
                    binding?.rowMid?.addView(itemBinding.root)
                    bindSeat(itemBinding, mic)
                } else if (i < pageRanges[2]) {
                    binding?.rowBottom?.visibility = 0
                    binding?.rowBottom?.addView(itemBinding.root)
                    bindSeat(itemBinding, mic)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null when no room activity is open or its fragment has no binding.
     */
    fun getRoomBinding(): HomeBinding? {
        return getRoomFragment()?.binding
    }

    /**
     * Entry notices that are waiting to show. showNextUserEnter removes them from the tail.
     */
    @JvmField val cmdQueue = LinkedList<RoomUserCmd>()

    /**
     * Scans ActivityUtils' list of open activities for the first one whose class name equals
     * ChatRoomActivity's and asks it for its room fragment. Returns null when no such activity is
     * open.
     */
    fun getRoomFragment(): RoomFragment? {
        val activity = ActivityUtils.getActivityList().firstOrNull { activity ->
            activity.componentName.className == ChatRoomActivity::class.java.name
        }
        return (activity as? ChatRoomActivity)?.getRoomFragment()
    }

    /**
     * Nothing is released when the ViewModel is cleared: dialog and cmdQueue keep whatever they
     * hold.
     */
    public override fun onCleared() {}

    /** [Companion.hideEnterPanel] for this controller. */
    fun hideEnterPanel() = Companion.hideEnterPanel(this)

    /**
     * Takes a seat: [seat] 0 takes the first empty one. The microphone permission is asked first;
     * RecordPermissionTask then applies for the seat.
     */
    fun takeMic(seat: Int = 0, onDone: (() -> Unit)? = null, ktvAction: KtvActionRunnable? = null) {
        mode = seat
        requestRecordPermission(seat, onDone, ktvAction)
    }

    /** Redraws the seats and the room buttons from the room state. */
    fun refresh() {
        refreshMicList()
        updateRoomButtons()
    }

    /**
     * Asks for RECORD_AUDIO through PermissionRequest. ConversationListCallback gets
     * RecordPermissionTask, which carries the seat, the callback and the KTV action, and a
     * PanelActionTask for the fragment. Without a room fragment nothing happens.
     */
    fun requestRecordPermission(
        i: Int = 0,
        runnable: (() -> Unit)? = null,
        ktvAction: KtvActionRunnable? = null
    ) {
        try {
            val fragment = getRoomFragment()
            if (fragment != null) {
                // requireContext throws if the fragment is detached; the catch below absorbs that.
                val context = fragment.requireContext()
                val task = RecordPermissionTask(
                    this,
                    i,
                    runnable,
                    null,
                    ktvAction
                )
                val panelAction = PanelActionTask(16, fragment)
                val request = PermissionRequest(context)
                request.permission("android.permission.RECORD_AUDIO")
                request.request(ConversationListCallback(26, task, panelAction))
            }
        } catch (th: Throwable) {
            Result.failure<Unit>(th)
        }
    }

    /**
     * Fills a reused seat view for an occupied or an empty seat and sets its click listener. The
     * branches set the visibility of every overlay each of them manages, because the same cached
     * view moves between seats and states. The root's tag holds the RoomMicCmd while the seat is
     * taken and null when it is empty.
     */
    fun bindSeat(binding: ProfileHeaderBinding, mic: RoomMicCmd) {
        try {
            val onMic = mic.isOnMic()
            val root = binding.root
            val listener: SeatClickListener
            if (onMic) {
                root.tag = mic
                binding.ivEmptySeat.visibility = 8
                binding.ivSeatState.visibility = 8
                binding.tvName.visibility = 0
                binding.ivPhoto.visibility = 0
                binding.tvName.setTextColor(ResourceUtils.color(2131101055))
                binding.tvName.text = mic.user?.nickname
                binding.tvName.setTextColor(ResourceUtils.color(2131101055))
                RoomBinder.bindNameColor(mic.user?.vip_level, binding.tvName)
                binding.ivPhoto.loadHeadgear(mic.headgear, mic.user?.avatar)
                RoomBinder.bindVipLogo(mic.user?.vip_level, binding.ivVipLogo)
                binding.ivAdminTag.visibility = 8
                binding.ivTribeTag.visibility = 8
                // Owners and admins get the admin tag at once. For any other user, a user-details
                // request is sent, and on success ReloadAction updates this binding.
                if (RoomFragment.roomState?.isRoomOwner(mic.user?.userId()) == true ||
                    RoomFragment.roomState?.isRoomAdmin(mic.user?.userId()) == true
                ) {
                    binding.ivAdminTag.visibility = 0
                } else {
                    // The user id falls back to 0 when the seat has no user.
                    UserApi.request(UserApi.getUserDetails(mic.user?.userId() ?: 0)) {
                        it.onSuccess = ReloadAction(binding, 20)
                    }
                }
                // Status 3 shows the mic-ban tag and asks the room state to check the ban for this
                // user.
                if (mic.status == 3) {
                    binding.ivBanMicTag.visibility = 0
                    RoomFragment.roomState?.checkMicBanned(mic.user?.userId())
                } else {
                    binding.ivBanMicTag.visibility = 8
                }
                if (mic.isMusicPlaying()) {
                    binding.ivPlayingMusicTag.visibility = 0
                } else {
                    binding.ivPlayingMusicTag.visibility = 8
                }
                // SeatClickListener gets 0 for an occupied seat and 1 for an empty one.
                listener = SeatClickListener(mic, this, 0)
            } else {
                root.tag = null
                binding.ivEmptySeat.visibility = 0
                binding.ivSeatState.visibility = 0
                binding.rippleView.visibility = 8
                binding.ivSoundSvga.visibility = 8
                binding.ivMicSvga.visibility = 8
                binding.ivVipLogo.visibility = 8
                binding.ivStroke.visibility = 8
                binding.tvName.visibility = 0
                binding.ivPhoto.visibility = 8
                binding.ivAdminTag.visibility = 8
                binding.ivBanMicTag.visibility = 8
                binding.ivPlayingMusicTag.visibility = 8
                binding.ivTribeTag.visibility = 8
                // An empty seat shows its seat number in the name field.
                binding.tvName.text = mic.seat_number.toString()
                binding.tvName.setTextColor(ResourceUtils.color(2131100026))
                // Status 2 selects one of the two state images for an empty seat.
                if (mic.status == 2) {
                    binding.ivSeatState.setImageResource(2131232655)
                } else {
                    binding.ivSeatState.setImageResource(2131232100)
                }
                listener = SeatClickListener(mic, this, 1)
            }
            root.setOnClickListener(listener)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Refills the mic adapter and then the seat rows. Outside game rooms the adapter gets the
     * occupied seats. In game rooms it gets one entry per user in roomGameCmd: a user found on an
     * occupied seat keeps that seat number and status, and any other user gets findEmptySeat's
     * result, which may be -1, and status 3. Then the flipper visibility is updated and the rows
     * are rebuilt: styles 2 and 3 go through refreshSeatsMode and every other style through
     * rebuildSeats.
     */
    fun refreshMicList() {
        if (RoomFragment.roomState?.roomDetail?.isGameRoomModel() != true) {
            val miclist = RoomFragment.roomState?.roomDetail?.miclist
            val onlineMics = if (miclist != null) {
                ArrayList(miclist.filterNotNull().filter { it.isOnMic() })
            } else {
                null
            }
            getRoomFragment()?.getMicAdapter()?.setList(onlineMics)
        } else {
            val miclist = RoomFragment.roomState?.roomDetail?.miclist
            val onlineMics = if (miclist != null) {
                ArrayList(miclist.filterNotNull().filter { it.isOnMic() })
            } else {
                null
            }
            val mutableList2 = ArrayList<RoomMicCmd>()
            RoomFragment.roomState?.roomGameCmd?.user?.forEach { user ->
                val mic = onlineMics?.firstOrNull {
                    (it as RoomMicCmd).user?.userId() == user.userId()
                } as RoomMicCmd?
                val headgear = user.headgear
                // roomState cannot be null here, because this loop only runs when
                // roomState?.roomGameCmd?.user is non-null.
                val roomId = RoomFragment.roomState!!.roomId
                val seatNumber = mic?.seat_number ?: findEmptySeat()
                val status = mic?.status ?: 3
                // The user's own status is set to the same value as the new entry's status.
                user.status = mic?.status ?: 3
                mutableList2.add(RoomMicCmd(headgear, roomId, seatNumber, status, user = user))
            }
            getRoomFragment()?.getMicAdapter()?.setList(mutableList2)
        }
        getRoomFragment()?.updateFlipperVisibility()
        val i = RoomFragment.roomState?.roomDetail?.mic_style
        when {
            i == 2 -> refreshSeatsMode(2)
            i == 3 -> refreshSeatsMode(3)
            else -> rebuildSeats()
        }
    }

    /**
     * Asks for confirmation. The OK button runs TakeMicAction with seat i and the fragment. This
     * dialog is not stored, unlike the tip dialog.
     */
    fun showConfirmDialog(i: Int) {
        try {
            val fragment = getRoomFragment()
            if (fragment != null) {
                val context = fragment.requireContext()
                val messageDialog = MessageDialog(context)
                messageDialog.setMessage(ResourceUtils.string(2131887570, null))
                messageDialog.setOkText(ResourceUtils.string(2131887566, null))
                val takeMic = TakeMicAction(this, i, fragment)
                messageDialog.onOkClick = { view -> takeMic.invoke(view); Unit }
                messageDialog.show()
            }
        } catch (th: Throwable) {
            Result.failure<Unit>(th)
        }
    }

    fun showTipDialog() {
        try {
            // Closing the previous tip dialog first keeps at most one open; the new one replaces
            // it in dialog.
            dialog?.dismiss()
            val fragment = getRoomFragment()
            if (fragment != null) {
                val context = fragment.requireContext()
                MessageDialog(context).also {
                    dialog = it
                    it.setMessage(ResourceUtils.string(2131887039, null))
                    it.setOkText(ResourceUtils.string(2131887048, null))
                    it.onOkClick = TipDialogAction(this, 10)
                }.show()
            }
        } catch (th: Throwable) {
            Result.failure<Unit>(th)
        }
    }

    /**
     * Bottom buttons for a user who is on a mic. Default, KTV and video rooms show the top bar
     * plus either the lock indicator, while the user is in the mic queue, or the invite button.
     * Game rooms show the game badge while the user is queued, otherwise the default mic panel.
     * Last, exactly one mode button is shown.
     */
    fun updateControlButtons() {
        val binding = getRoomBinding()
        val loginUser = LoginUserBean.current()
        hideRoomViews()
        binding?.run {
            val roomDetail = RoomFragment.roomState?.roomDetail
            if (roomDetail?.isDefaultRoomModel() == true || roomDetail?.isKtvRoomModel() == true || roomDetail?.isVideoRoomModel() == true) {
                topBar?.visibility = 0
                if (RoomFragment.roomState?.isUserInMicQueue(
                        loginUser?.id
                    ) != true
                ) {
                    // The invite button needs both: the user on a mic and invites enabled.
                    inviteButton?.visibility = if (RoomFragment.roomState?.isUserOnMic(loginUser?.id) == true && RoomFragment.roomState?.inviteEnabled == true) 0 else 8
                } else {
                    lockIndicator?.visibility = 0
                }
            } else if (roomDetail?.isGameRoomModel() == true) {
                if (RoomFragment.roomState?.isUserInMicQueue(loginUser?.id) == true) {
                    gameBadge?.visibility = 0
                } else {
                    defaultMicPanel?.visibility = 0
                }
            }
            val globalMuted = RoomFragment.roomState?.globalMuted == true
            // matchModeButton shows while global mute is on, otherwise normalModeButton.
            val matchModeButton2 = if (globalMuted) matchModeButton else normalModeButton
            matchModeButton2?.visibility = 0
        }
    }

    /**
     * The current user's mic was banned (app.liveroom.RoomEventHandler): the bottom buttons are redrawn for the new mic
     * state (updateRoomButtons picks the control layout while the user still holds a seat).
     */
    fun onSelfMicBanned() = updateRoomButtons()

    /** The current user left the seat (app.liveroom.RoomEventHandler): the bottom buttons go back to the room layout. */
    fun onSelfMicLeft() = updateRoomButtons()

    /**
     * Picks the bottom buttons for the room. A user on a mic gets updateControlButtons. Otherwise
     * the creator gets the manage button. A non-admin in a default or video room gets the manage
     * button in free mic mode and the seat button otherwise. A non-admin in a KTV room gets
     * neither. In a game room the manage button shows only while the user is seated. An admin gets
     * the manage button in every room type except KTV.
     */
    fun updateRoomButtons() {
        val roomState = RoomFragment.roomState
        if (roomState != null) {
            val userId = roomState.getLoginUser()?.id
            if (roomState.isUserOnMic(userId)) {
                updateControlButtons()
                return
            }
        }
        val binding = getRoomBinding()
        hideRoomViews()
        val detail = RoomFragment.roomState?.roomDetail
        if (detail?.is_creator() == true) {
            binding?.manageButton?.visibility = 0
        } else {
            // A null detail also enters this branch; no room type matches it, so only the mode
            // buttons are set.
            if (detail == null || !detail.is_admin()) {
                if (detail?.isDefaultRoomModel() == true) {
                    if (detail.isFreeMicMode()) {
                        binding?.manageButton?.visibility = 0
                    } else {
                        binding?.seatButton?.visibility = 0
                    }
                } else if (detail?.isVideoRoomModel() == true) {
                    if (detail.isFreeMicMode()) {
                        binding?.manageButton?.visibility = 0
                    } else {
                        binding?.seatButton?.visibility = 0
                    }
                } else if (detail?.isKtvRoomModel() == true) {
                    // KTV rooms leave these buttons hidden for ordinary users
                } else if (detail?.isGameRoomModel() == true) {
                    if (getRoomFragment()?.getRoomGameFragment()?.isSelfSeated() == true) {
                        binding?.manageButton?.visibility = 0
                    } else {
                        binding?.manageButton?.visibility = 8
                    }
                }
            } else if (detail.isKtvRoomModel()) {
                binding?.manageButton?.visibility = 8
            } else {
                binding?.manageButton?.visibility = 0
            }
        }
        // The two mode buttons take opposite values of globalMuted, so exactly one of them is
        // visible.
        binding?.normalModeButton?.visibility =
            if (RoomFragment.roomState?.globalMuted == true) 8 else 0
        binding?.matchModeButton?.visibility =
            if (RoomFragment.roomState?.globalMuted == true) 0 else 8
    }
}
