/*
 * Drives the match-waiting screen of a game room and hands over to the running game. Room-game
 * status commands arrive through the event bus registered in initEventBus and go to
 * onGameStatusChanged. Status 1 rebuilds the seat ring, auto-seats a matched user and starts the
 * match countdown. Status 2 tears that screen down, switches the room to full screen and starts
 * the game. The static fromGameInvite flag, the two rotation animators and the countdown job are
 * shared between these handlers and are cleared or cancelled in onDestroyView.
 */
package app.room.game

import analytics.Analytics
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.dialog2.MessageDialog
import app.indexing.PatchDrawableBuilder
import app.indexing.PatchRegionBean
import app.level.ActionClickListener2
import app.level.SettingsClickListener
import app.liveroom.ChatRoomRtcController
import app.room.GlobalLayoutListener
import app.room.gameBg
import app.room.gameFragment
import app.game.sud.RoomPlayerManager as GameIntegratedViewModel
import reflection.GiftRewardDialog
import app.room.RoomFragment.Companion.roomState
import app.ui.binding.UserHeaderBinding
import app.ui.matchgame.MatchGameRegistry
import topic.bus.EventBus
import topic.bus.EventBus2
import com.prilevio.app.R
import com.prilevio.common.im.cmd.RoomGameCmd
import maps.MapBuilder
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.FramePool
import strings.StringBuilderUtils
import util.Logger2
import util.color
import util.dp
import util.string

class GameMatchFragment : BaseGameFragment() {
    companion object {
        /**
         * Static, so every instance of this fragment sees it; it is read in initView and in the
         * status 2 dialog check, and onDestroyView sets it back to false.
         */
        @JvmField
        var fromGameInvite: Boolean = false
    }

    /**
     * Kept in a field so that onDestroyView can remove this same listener instance from
     * lyMatchControl.
     */
    val layoutListener2: ViewTreeObserver.OnGlobalLayoutListener =
        AdjustInviteWidthListener(this)
    var leftRotateAnimator: ObjectAnimator? = null
    /**
     * Holds the running match countdown so it can be cancelled on a new status 1, on status 2 and
     * in onDestroyView.
     */
    var matchCountDownJob: Job? = null
    var rightRotateAnimator: ObjectAnimator? = null

    override val isNotTargetGame: Boolean
        get() = false

    /**
     * The game id is added to the registry and the view model state is reset on every status,
     * before the status is branched on; statuses other than 1 to 4 only get these shared steps.
     */
    override fun onGameStatusChanged(cmd: RoomGameCmd) {
        super.onGameStatusChanged(cmd)
        MatchGameRegistry.gameIds.add(cmd.game_id)
        roomFragment?.gameViewModel?.resetState()
        when (cmd.status) {
            1 -> {
                Logger2.log(StringBuilderUtils.wrap(cmd.room_id, "游戏准备中-游戏房间模式[", "]"))
                refreshGameView()

                if (ChatRoomRtcController.matchUser != null && !isSelfSeated) {
                    // 自动坐下
                    val seatNumber = seatUsers.firstOrNull { it.gameSeatStatus() == 0 }?.seat_number ?: 0
                    joinSeat(seatNumber)
                }

                // 显示并启动等待匹配倒计时
                Logger2.debug(MapBuilder.format(cmd.total_time, "显示倒计时:"))
                runCatching {
                    if (cmd.total_time > 0) {
                        binding.tvMatchCountDown.isVisible = true
                        // The previous countdown is cancelled first so that a repeated status 1
                        // does not leave two countdowns updating the same text view; a total_time
                        // of 0 or less starts no countdown.
                        matchCountDownJob?.cancel()
                        matchCountDownJob = lifecycleScope.launch { countdown(cmd.total_time) }
                    }
                }.onFailure { Logger2.error(it.localizedMessage) }
            }

            2 -> {
                Logger2.log(StringBuilderUtils.wrap(cmd.room_id, "游戏进行中[", "]"))
                binding.lyGameMode.isGone = true
                // Invisible rather than gone, so the countdown text keeps its layout space while
                // the game runs.
                binding.tvMatchCountDown.isInvisible = true
                matchCountDownJob?.cancel()

                // 游戏背景
                roomFragment?.binding?.gameBg?.apply {
                    isVisible = true
                    ImageLoader.instance.load(
                        roomState?.roomGameCmd?.game_url,
                        this
                    )
                }

                // 切到全屏状态
                roomFragment?.fullScreenMode = true

                // 隐藏游戏面板
                roomFragment?.gameFragment?.hidePanelDelayed()

                // 开始监听游戏窗口尺寸并动态调整（仅游戏房间）
                roomFragment?.observeLayout(true)
                roomFragment?.let {
                    it.binding.rightPanel.viewTreeObserver.addOnGlobalLayoutListener(
                        GlobalLayoutListener(
                            it,
                            0
                        )
                    )
                }

                // 开始游戏
                startGame()

                // 从游戏邀请进入且未入座时弹窗提示
                runCatching {
                    // The dialog shows only when the user came from a game invite, the stored room
                    // command is still in progress, and the user has no seat.
                    if (!fromGameInvite || roomState?.roomGameCmd?.status != 2 || isSelfSeated) return@runCatching
                    val title = string(R.string.alert_start_game)
                    MessageDialog(requireContext()).apply {
                        setMessage(title)
                        setOkText(string(R.string.confirm))
                        // Confirming starts the game for gameRoomUserId through seatLaunch; the
                        // cancel button has no listener set here.
                        setOkListener { seatLaunch { gameViewModel.start(gameRoomUserId) } }
                        setCancelText(string(R.string.exit_room))
                    }.show()
                }
            }

            3 -> Logger2.log(StringBuilderUtils.wrap(cmd.room_id, "游戏已取消[", "]"))
            4 -> Logger2.log(StringBuilderUtils.wrap(cmd.room_id, "游戏已结束[", "]"))
        }
    }

    fun refreshGameView() {
        // Only the views inside this block depend on isGameReady; the logo, invite styling and
        // seat ring below are rebuilt on every call.
        if (!isGameReady) with(binding) {
            lyGameMode.isVisible = true
            ivCircleBg.isVisible = true
            ivCircleBg2.isVisible = true
            ivGameLogo2.isVisible = true
            lyPlayers.isVisible = true
            lyMatchControl.isVisible = true
            lyMatchTip.isVisible = true
            tvInvite.isVisible = true
            tvMatchHint.text = string(R.string.match_hint_text)
            roomFragment?.binding?.gameBg?.apply { ImageLoader.instance.load(R.drawable.img_home_bg, this) }

            if (ChatRoomRtcController.matchUser == null) {
                tvJoinGame.isVisible = !isSelfSeated
            }

            root.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(
                    this,
                    3
                )
            )

            roomFragment?.gameViewModel?.prepare()

            // 旋转动画
            if (leftRotateAnimator == null || leftRotateAnimator?.isRunning != true) {
                // One full turn every 4000 ms with linear speed; a repeatCount of -1 repeats it
                // indefinitely, and the right ring turns the opposite way.
                leftRotateAnimator = ObjectAnimator.ofFloat(binding.ivCircleBg2, View.ROTATION, 0f, -360f).apply {
                    duration = 4000L
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                    start()
                }
                rightRotateAnimator = ObjectAnimator.ofFloat(binding.ivCircleBg, View.ROTATION, 0f, 360f).apply {
                    duration = 4000L
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                    start()
                }
            }
        }

        runCatching {
            // 游戏图标
            ImageLoader.instance.load(
                roomState?.roomGameCmd?.game_logo,
                binding.ivGameLogo2
            )

            // 邀请按钮背景
            val resources = requireContext().resources
            binding.tvInvite.background = PatchDrawableBuilder(resources).apply {
                // If decoding the border bitmap throws, the builder gets a null bitmap instead of
                // aborting the whole styling block.
                bitmap = try {
                    BitmapFactory.decodeResource(resources, R.drawable.corner_gray_border)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // Only the middle band of the bitmap, from 40% to 60% on each axis, is stretched,
                // so the corners keep their size.
                stretchX = PatchRegionBean(0.4f, 0.6f)
                stretchY = PatchRegionBean(0.4f, 0.6f)
            }.build()
            binding.tvInvite.setTextColor(color(R.color.color_0091FF))
            binding.tvJoinGame.setBackgroundResource(R.drawable.btn_game_match_bg)
            binding.tvJoinGame.setTextColor(color(R.color.purple_700))
        }.onFailure { it.printStackTrace() }

        // 多边形动态布局
        with(binding.lyPlayers) {
            // 先清除之前的状态
            removeAllViews()

            val empty = View(requireContext()).also {
                it.id = android.R.id.icon
                addView(it)
            }
            // A 1x1 anchor constrained to all four parent edges sits at the centre of lyPlayers,
            // and every spoke and avatar below is placed on a circle around its id.
            empty.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 1
                height = 1
                startToStart = 0
                topToTop = 0
                bottomToBottom = 0
                endToEnd = 0
            }

            // 渲染游戏座位视图，分布方式：圆形或者多边形
            seatUsers.forEachIndexed { i, user ->
                val circle = View(this@GameMatchFragment.context).also {
                    addView(it)
                }
                // With up to 4 seats the spokes are shifted by half a step; with 4 seats the step
                // is 90, so spokes land at 45, 135, 225 and 315 degrees.
                val angle = if (seatUsers.size <= 4)
                    i * (360f / seatUsers.size) + (360f / seatUsers.size) / 2
                else i * (360f / seatUsers.size)
                circle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 1.dp
                    height = 140.dp
                    circleConstraint = android.R.id.icon
                    circleAngle = angle     // 圆心的角度
                    // A 140dp-tall spoke centred 70dp out runs from the anchor to 140dp along its
                    // angle, and the matching rotation keeps it pointing outward.
                    circleRadius = 70f.dp   // 离圆心的距离
                }
                circle.rotation = angle
                circle.setBackgroundResource(R.drawable.game_center_round_bg)

                // 渲染用户界面
                val uIndex = if (seatUsers.size <= 4)
                    i * (360f / seatUsers.size)
                else i * (360f / seatUsers.size) + (360f / seatUsers.size) / 2
                val user2 = UserHeaderBinding.inflate(layoutInflater).also {
                    addView(it.root)
                }

                user2.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    circleConstraint = android.R.id.icon
                    circleAngle = uIndex    // 圆心的角度
                    circleRadius = 90.dp    // 离圆心的距离
                }

                // 按人数调整头像尺寸和字号
                val panel = user2.lyRect
                val panelSize = seatUsers.size
                val lp = panel.layoutParams
                user2.nameText.apply {
                    // Seat counts outside 1 to 8 keep the inflated size and text size of the
                    // header layout.
                    when (panelSize) {
                        in 1..4 -> {
                            lp.width = 70f.dp
                            lp.height = 70f.dp
                            // 玩家人数小于五时，用户icon比较大，需要提高字号
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                        }

                        in 5..6 -> {
                            lp.width = 54f.dp
                            lp.height = 54f.dp
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.5f)
                        }

                        in 7..8 -> {
                            lp.width = 46f.dp
                            lp.height = 46f.dp
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                        }
                    }
                }
                // The changed params are assigned back so the new avatar size takes effect.
                panel.layoutParams = lp
                user2.ivPhoto.setOnClickListener { seatLaunch { ui.showProfileFragment(user) } }

                // 游戏座位视图的三种不同状态
                when (user.gameSeatStatus()) {
                    // Only an empty seat gets a click on its whole header, which requests exactly
                    // that seat number.
                    0 -> {
                        // 空位置
                        user2.ivPhoto.isGone = true
                        user2.ivAdd.isVisible = true
                        user2.root.setOnClickListener { joinSeat(user.seat_number) }
                    }

                    // Statuses 1 and 2 render the same way here; any other value leaves the
                    // inflated defaults visible.
                    1 -> {
                        user2.ivPhoto.isVisible = true
                        user2.ivAdd.isGone = true
                        user2.ivPhoto.loadHeadgear(user.headgear, user.avatar)
                        user2.nameText.text = user.nickname
                    }

                    2 -> {
                        user2.ivPhoto.isVisible = true
                        user2.ivAdd.isGone = true
                        user2.ivPhoto.loadHeadgear(user.headgear, user.avatar)
                        user2.nameText.text = user.nickname
                    }
                }
            }
        }
        roomFragment?.run {
            // The chat dialog's speaker list is refreshed only while it is visible, after the seat
            // ring has been rebuilt.
            if (chatDialog?.isVisible == true) chatDialog?.refreshSpeakerList()
        }
    }

    /**
     * 加入游戏座位
     * @param seatNumber 编号
     */
    fun joinSeat(seatNumber: Int) {
        // Without a stored room game command there is no game to sit in, so the request is
        // skipped.
        if (roomState?.roomGameCmd == null) return
        requestSeat(seatNumber, FramePool(this, 1))
    }

    override fun initData() {
        super.initData()
        // Status changes from the game view model are observed with this fragment as lifecycle
        // owner, so delivery stops when the fragment is destroyed.
        viewModel<GameIntegratedViewModel>().statusLiveData?.observe(this, UiEventHandler(3))

        viewModel<GameIntegratedViewModel>().updateCallback = GiftRewardDialog(this, 0)

        // Runs in lifecycleScope, so the player count update is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch { updatePlayerCount() }
    }

    override fun initEventBus() {
        // Subscribes this fragment to the room game status channel; the listener passed here is
        // the entry point from the bus into the status handling above.
        EventBus.register(
            EventBus2.channel("ROOM_GAME_STATUS_CHANGED"),
            this,
            GameActionListener(this, 1)
        )
    }

    override fun initView() {
        super.initView()
        // Tracked only for users who arrived through a game invite, using the static flag before
        // onDestroyView clears it.
        if (fromGameInvite) Analytics.track("View_Room_GamaRoom_From_GameInv")

        // 隐藏退出按钮
        binding.ivExitGame.isGone = true

        // 加入游戏
        binding.tvJoinGame.setOnClickListener(ActionClickListener2(this, 20))

        // 邀请
        binding.tvInvite.setOnClickListener(SettingsClickListener(17))

        // The same layoutListener2 instance is removed again in onDestroyView.
        binding.lyMatchControl.viewTreeObserver.addOnGlobalLayoutListener(layoutListener2)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                this@GameMatchFragment,
                4
            )
        )

        // 隐藏倒计时
        binding.tvMatchCountDown.isGone = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 旋转动画
        leftRotateAnimator?.cancel()
        rightRotateAnimator?.cancel()

        // Reset
        fromGameInvite = false

        // 退出页面时停止倒计时
        matchCountDownJob?.cancel()

        // 解绑监听器
        binding.lyMatchControl.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener2)
    }
}
