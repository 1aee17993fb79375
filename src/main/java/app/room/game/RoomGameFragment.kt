/*
 * Reacts to game status commands, from an event bus key and from the view model's game LiveData,
 * and rebuilds the waiting area, seat rows and action buttons for the current user. Each command
 * is first copied into RoomFragment.roomState as gameCmd and uiConfig. Later steps and the
 * companion styleReadyTag read colours and labels back from there, so that store must be written
 * before any seat is drawn. Status 1 either hands the ready screen to the Sud UI or builds the
 * fragment's own layout; status 2 starts the game and a coroutine kept in gameJob; statuses 3 and
 * 4 cancel it. gameJob is cancelled before every relaunch and in onDestroyView, so at most one
 * such coroutine runs.
 */
package app.room.game

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.prilevio.app.R
import databinding.ItemReadyPlayerBinding as LayoutLudoGameModeBinding
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.net.bean.UserBean
import app.common.binding.ItemConversationBinding
import topic.bus.EventBus
import topic.bus.EventBus2
import app.gift.RoomBinder
import image.ImageLoader
import app.level.ActionCallback
import app.level.ActionDispatcher
import app.room.RoomFragment
import app.room.micPanel
import app.chatroom.ui2.PlayModeDialog
import app.chatroom.ui2.ShareDialogClickListener
import util.Logger2
import util.ResourceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 游戏对战界面Fragment
 */
class RoomGameFragment : BaseGameFragment() {

    /**
     * Holds the coroutine started on status 2. It is cancelled on every status change and in
     * onDestroyView but never reset to null, so a non-null value may already be cancelled.
     */
    var gameJob: Job? = null

    /** Takes seat [seatNumber] (joinSeat) under the name the seat tap uses (UserActionClickListener kind 1). */
    fun selectSeat(seatNumber: Int, callback: callback.SeatCallback?) = joinSeat(seatNumber, callback)

    /**
     * Subscribes StatusObserver kind 0 to the ROOM_GAME_STATUS_CHANGED bus key, with this fragment
     * as the lifecycle owner.
     */
    override fun initEventBus() {
        EventBus.observe(
            EventBus2.get("ROOM_GAME_STATUS_CHANGED"),
            this,
            StatusObserver(this, 0)
        )
    }

    override fun initData() {
        // After the base setup, the game LiveData is observed through ObserverWrapper 2 wrapping
        // StatusObserver kind 1. If gameLiveData is null, no observer is added.
        super.initData()
        // UI初始化
        getViewModel().gameLiveData?.observe(
            this,
            ObserverWrapper(
                2,
                StatusObserver(this, 1)
            )
        )
        // The close icon starts visible for the room owner or when roomState allows closing the
        // game. A status 1 command drawn with the fragment's own ready UI later narrows this to
        // the creator only.
        binding.ivGameClose.visibility =
            if (getViewModel().isRoomOwner(
                    loginUser?.id.toString()
                ) || (RoomFragment.roomState?.canCloseGame() == true)
            ) View.VISIBLE else View.GONE
        // Installs ActionDispatcher kind 28 as the view model's action listener, replacing any
        // earlier one each time initData runs.
        getViewModel().actionListener = ActionDispatcher(this, 28)
    }

    override fun initView() {
        // The four buttons share one listener class and are told apart by kind 0 to 3, in the
        // order start, ready, unready, quit.
        super.initView()
        // 设置按钮点击事件
        binding.tvStart.setOnClickListener(GameButtonClickListener(this, 0))
        binding.tvReady.setOnClickListener(GameButtonClickListener(this, 1))
        binding.tvUnReady.setOnClickListener(GameButtonClickListener(this, 2))
        binding.tvQuit.setOnClickListener(GameButtonClickListener(this, 3))
    }

    /**
     * 处理游戏状态变化
     */
    override fun onGameStatusChanged(cmd: RoomGameCmd) {
        super.onGameStatusChanged(cmd)
        val roomState = RoomFragment.roomState
        // roomState is updated before the switch because the seat styling, the button labels and
        // the gameCmd check below all read from it. When roomState is null nothing is stored, and
        // those steps leave the views unstyled.
        roomState?.apply {
            this.gameCmd = cmd
            this.uiConfig = cmd.uiConfig
        }
        // The status codes follow the log messages: 1 preparing, 2 in progress, 3 cancelled, 4
        // ended. Any other value changes nothing beyond the stored command.
        when (cmd.status) {
            1 -> {
                Logger2.debug("游戏准备中")
                // A return to preparation ends any running game coroutine.
                gameJob?.cancel()

                // With the Sud ready UI the game starts at once, and none of the seat layout below
                // is built.
                if (cmd.isUseSudReadyUI) {
                    Logger2.info("使用sud自带的准备界面")
                    getViewModel().useSudReadyUI = true
                    startGame()
                } else {
                    // 普通房间模式
                    Logger2.debug("普通房间模式")

                    Logger2.info("使用自己的准备界面")
                    // The seat list is read once, so the rows, the button state and the ready
                    // count all use the same snapshot.
                    val seats = seatUsers
                    binding.apply {
                        // 非沉浸模式时显示普通游戏模式(座位区域和底部按钮)
                        if (!isImmersiveMode) {
                            lyNormalMode.visibility = View.VISIBLE
                            lyCenter.visibility = View.VISIBLE
                            lyGameControl.visibility = View.VISIBLE

                            // gameCmd was just set to cmd, so this re-checks the current command.
                            // It is false when roomState is null, and the flipper then stays as it
                            // was.
                            if (RoomFragment.roomState?.gameCmd?.isUseSudReadyUI == false) {
                                roomFragment?.binding?.viewFlipper?.apply {
                                    visibility = View.VISIBLE
                                    ImageLoader.instance.loadImage(
                                        RoomFragment.roomState?.gameCmd?.game_url, this
                                    )
                                }
                            }
                        }

                        // 游戏模式
                        micPanelView.removeAllViews()

                        // Only the game with this fixed mg_id gets the mode header. Its binding is
                        // inflated afresh on every status 1 command after micPanelView was
                        // cleared, so old click listeners do not carry over.
                        if (gameBean?.mg_id == 1468180338417074177L) {
                            ludoModeBinding = LayoutLudoGameModeBinding.inflate(layoutInflater)
                            binding.micPanelView.addView(ludoModeBinding!!.root)

                            runCatching {
                                if (ludoModeBinding is LayoutLudoGameModeBinding) {
                                    val ludoPlayModeJson = RoomFragment.roomState?.gameCmd

                                    if (ludoPlayModeJson != null) {
                                        // A null ludoPlayMode throws here. The runCatching only
                                        // prints it, leaving the header without text or a
                                        // listener.
                                        val playMode = ludoPlayModeJson.ludoPlayMode!!
                                        val ludoPlayModeDialog = PlayModeDialog()
                                        // 传递游戏模式给弹窗
                                        ludoPlayModeDialog.arguments = Bundle().apply {
                                            putParcelable("ludoPlayMode", playMode)
                                        }
                                        val headerBinding = ludoModeBinding as LayoutLudoGameModeBinding
                                        // 设置图标仅对房主显示
                                        if (isCreator(
                                                loginUser?.id
                                            )
                                        ) {
                                            headerBinding.ivSet.visibility = View.VISIBLE
                                        } else {
                                            headerBinding.ivSet.visibility = View.GONE
                                        }
                                        // 设置图标可见时才可点击打开弹窗
                                        if (headerBinding.ivSet.visibility == View.VISIBLE) {
                                            // The click opens the dialog only for the creator;
                                            // other users get a header with no listener at all.
                                            headerBinding.root.setOnClickListener(
                                                ShareDialogClickListener(ludoPlayModeDialog, 8)
                                            )
                                        }

                                        // The dialog's presenter is ActionCallback kind 21, built
                                        // with the same header binding that the text and
                                        // visibility calls below fill.
                                        ludoPlayModeDialog.presenter =
                                            ActionCallback(21, headerBinding, this@RoomGameFragment)
                                        // 更新组件文本
                                        BaseGameFragment.applyPlayModeText(
                                            headerBinding,
                                            playMode
                                        )
                                        // 显示棋子数
                                        headerBinding.tvChessNum.text = (playMode.chess_num.toString())

                                        // 根据模式显示多个回合组件
                                        BaseGameFragment.applyPlayModeVisibility(
                                            headerBinding,
                                            playMode
                                        )
                                    }
                                }
                            }.exceptionOrNull()?.printStackTrace()
                        }


                        // 更新游戏信息
                        runCatching {
                            // Labels and colours come from roomState.uiConfig. A malformed colour
                            // string makes Color.parseColor throw, which skips the remaining
                            // buttons of this block and is only printed.
                            ImageLoader.instance.loadImage(
                                gameBean?.game_logo,
                                ivGameLogo
                            )
                            tvGameTitle.text = gameBean?.game_name

                            val uiConfig = RoomFragment.roomState?.uiConfig
                            uiConfig?.apply {
                                BaseGameFragment.setText(
                                    tvStart,
                                    start
                                )
                                tvStart.setTextColor(Color.parseColor(this.startTagTextColor))
                                BaseGameFragment.setText(
                                    tvQuit,
                                    quit
                                )
                                tvQuit.setTextColor(Color.parseColor(this.quitTagTextColor))
                                BaseGameFragment.setText(
                                    tvReady,
                                    ready
                                )
                                tvReady.setTextColor(Color.parseColor(this.readyTagTextColor))
                                BaseGameFragment.setText(
                                    tvUnReady,
                                    unready
                                )
                                tvUnReady.setTextColor(Color.parseColor(this.unreadyTagTextColor))
                            }
                        }.exceptionOrNull()?.printStackTrace()


                        //加人
                        runCatching {

                            // Both rows are cleared first, so repeated status 1 commands do not
                            // stack duplicate seat views.
                            illTopLeft.removeAllViews()
                            illTopRight.removeAllViews()
                            // Seats with an index below a cutoff go to the left row and the rest
                            // to the right. max_number 4 gives a cutoff of 4, 6 gives 3, and any
                            // other value gives 4. A null gameBean gives 0, so every seat lands on
                            // the right. With max_number 6 and six seats, indices 0 to 2 go left
                            // and 3 to 5 go right.
                            seats.forEachIndexed { index, user ->
                                if (index in 0 until (gameBean?.max_number?.let { maxNumber ->
                                        when (maxNumber) {
                                            4 -> 4
                                            6 -> 3
                                            else -> 4
                                        }
                                    } ?: 0)) {

                                    val itemViewBinding =
                                        ItemConversationBinding.inflate(layoutInflater)
                                    itemViewBinding.styleReadyTag()
                                    illTopLeft.addView(itemViewBinding.root)
                                    bindSeat(itemViewBinding, user)
                                    // In a two-player game both seats fall under the cutoff of 4.
                                    // The VS image is added after index 0, so it sits between them
                                    // with 16dp margins on each side.
                                    if (gameBean?.max_number == 2 && index == 0) {
                                        // 创建一个 ImageView
                                        val imageView = ImageView(requireContext())
                                        imageView.setImageResource(R.drawable.img_game_vs) // 设置图片资源

                                        // 设置布局参数（决定 ImageView 在 LinearLayout 中的尺寸和外边距）
                                        val params = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度：根据图片实际宽度适配
                                            ViewGroup.LayoutParams.WRAP_CONTENT  // 高度：根据图片实际高度适配
                                        )

                                        params.marginStart = ResourceUtils.dp2px(16f)
                                        params.marginEnd = ResourceUtils.dp2px(16f)

                                        illTopLeft.addView(imageView, params)
                                    }
                                } else {
                                    // Right-row items are styled and bound the same way, but
                                    // without the VS image.
                                    val itemViewBinding =
                                        ItemConversationBinding.inflate(layoutInflater)
                                    itemViewBinding.styleReadyTag()
                                    illTopRight.addView(itemViewBinding.root)
                                    bindSeat(itemViewBinding, user)
                                }
                            }
                        }.exceptionOrNull()?.printStackTrace()


                        // Start is hidden by default and shown below only for a seated creator who
                        // is ready.
                        tvStart.visibility = View.GONE
                        // 设置按钮状态
                        // 操作按钮
                        if (isSelfSeated()) {

                            tvQuit.visibility = View.VISIBLE
                            // A seated user with no matching seat entry counts as not ready and
                            // sees the ready button.
                            val currentUserInfo =
                                seats.firstOrNull { it.userId() == loginUser?.id }
                            //是否已准备
                            if (currentUserInfo?.is_ready == true) {
                                // A ready creator sees start and a ready non-creator sees unready;
                                // neither sees ready.
                                tvStart.visibility =
                                    if (isCreator(loginUser!!.id)) View.VISIBLE else View.GONE
                                tvUnReady.visibility =
                                    if (!isCreator(loginUser!!.id)) View.VISIBLE else View.GONE
                                tvReady.visibility = View.GONE
                            } else {
                                tvReady.visibility = View.VISIBLE
                                tvUnReady.visibility = View.GONE
                            }
                        } else {
                            tvQuit.visibility = View.GONE
                            tvReady.visibility = View.GONE
                            tvUnReady.visibility = View.GONE
                        }
                        // Overrides the owner-or-canCloseGame rule from initData: in this layout
                        // only the creator sees the close icon.
                        ivGameClose.visibility =
                            if (isCreator(loginUser?.id)) View.VISIBLE else View.GONE

                        val minNumber = gameBean?.min_number
                        val maxNumber = gameBean?.max_number
                        Logger2.debug("game min_number:${minNumber}|max_number:${maxNumber}")

                        // This step is skipped when gameBean is null, leaving the start button's
                        // text and enabled state as they were.
                        gameBean?.let {
                            //判断人员状态
                            val allReady = seats.filter { it.gameSeatStatus() != 0 }
                                .all { it.is_ready }


                            // 筛选出已准备的用户
                            val readySeats = seats.filter { it.is_ready }

                            // 判断已准备人数是否大于等于该游戏的最小玩家数
                            val readyCountSufficient = readySeats.size >= it.min_number

                            // Empty seats (gameSeatStatus 0) are ignored, so start is enabled only
                            // when every occupied seat is ready and at least min_number seats are
                            // ready. With min_number 2, two occupied seats that are both ready
                            // enable it, while one of two ready disables it with the startGary
                            // label. With no occupied seats allReady is true, but zero ready seats
                            // still fail the count unless min_number is 0 or less.
                            if (!allReady || !readyCountSufficient) {
                                BaseGameFragment.setText(
                                    tvStart,
                                    RoomFragment.roomState?.uiConfig?.startGary
                                )
                                tvStart.isEnabled = false
                            } else {
                                BaseGameFragment.setText(
                                    tvStart,
                                    RoomFragment.roomState?.uiConfig?.start
                                )
                                tvStart.isEnabled = true
                            }
                        }

                    }
                }
            }

            2 -> {
                Logger2.debug("游戏进行中")
                // With the Sud ready UI, startGame already ran at status 1. So only the own-UI
                // path hides the panel, shows the game image and starts the game here.
                if (!cmd.isUseSudReadyUI) {
                    binding.lyNormalMode.visibility = View.GONE // 游戏进行时隐藏控制面板
                    roomFragment?.binding?.viewFlipper?.apply {
                        visibility = View.VISIBLE
                        // This image comes from gameBean.game_url, while the status 1 path loads
                        // roomState.gameCmd.game_url.
                        ImageLoader.instance.loadImage(
                            gameBean?.game_url,
                            this
                        )
                    }
                    roomFragment?.micPanel?.hidePanelDelayed()

                    startGame()

                }
                // The old job is cancelled before launching, so only one LaunchGameCoroutine stays
                // alive.
                gameJob?.cancel()
                gameJob = lifecycleScope.launch(block = LaunchGameCoroutine(this, null))
            }

            3 -> {
                Logger2.debug("游戏已取消")
                // Cancellation also closes the Sud immersive mode on the room fragment, while
                // status 4 below only stops the coroutine.
                gameJob?.cancel()

                // 关闭游戏沉浸模式
                roomFragment?.closeSudGameMode()
            }

            4 -> {
                Logger2.debug("游戏已结束")
                gameJob?.cancel()
            }
        }
    }

    /**
     * Fills one seat item by gameSeatStatus. Status 0 shows the add icon and makes the whole item
     * a kind 1 seat tap. Statuses 1 and 2 show the avatar and differ only in the ready tag (hidden
     * for 1, shown for 2) and in the kick listener kind (2 and 3). The photo always gets kind 0,
     * and any other status leaves the item as inflated apart from that listener.
     */
    fun bindSeat(binding: ItemConversationBinding, itemBean: UserBean) {
        binding.ivPhoto.setOnClickListener(UserActionClickListener(this, itemBean, 0))
        when (itemBean.gameSeatStatus()) {
            1 -> {

                val roomBinder = RoomBinder
                binding.apply {
                    val hTag = tvReadyTag
                    val ivHolder = ivCaptain
                    val ivClose = ivKickOut
                    // The captain icon marks the creator's seat. The kick icon appears only when
                    // the viewer is the creator and the seat belongs to someone else.
                    ivHolder.visibility =
                        if (isCreator(itemBean.userId())) View.VISIBLE else View.GONE

                    if (isCreator(loginUser?.id)) {
                        ivClose.visibility =
                            if (loginUser?.let { itemBean.userId() == it.id } != true) View.VISIBLE else View.GONE
                    } else {
                        ivClose.visibility = View.GONE
                    }

                    ivPhoto.visibility = View.VISIBLE
                    ivAdd.visibility = View.GONE
                    hTag.visibility = View.GONE
                    roomBinder.loadAvatar(
                        itemBean.avatar, ivPhoto
                    )
                    ivClose.setOnClickListener(UserActionClickListener(this@RoomGameFragment, itemBean, 2))
                }
            }

            0 -> {
                binding.ivPhoto.visibility = View.GONE
                binding.ivAdd.visibility = View.VISIBLE
                binding.root.setOnClickListener(UserActionClickListener(this, itemBean, 1))
            }

            // Same as status 1, except that the ready tag is shown and the kick listener uses kind
            // 3.
            2 -> {
                val roomBinder = RoomBinder
                binding.apply {
                    val hTag = tvReadyTag
                    val ivHolder = ivCaptain
                    val ivClose = ivKickOut
                    ivHolder.visibility =
                        if (isCreator(itemBean.userId())) View.VISIBLE else View.GONE

                    if (isCreator(loginUser?.id)) {
                        ivClose.visibility =
                            if (loginUser?.let { itemBean.userId() == it.id } != true) View.VISIBLE else View.GONE
                    } else {
                        ivClose.visibility = View.GONE
                    }

                    ivPhoto.visibility = View.VISIBLE
                    ivAdd.visibility = View.GONE
                    hTag.visibility = View.VISIBLE
                    roomBinder.loadAvatar(
                        itemBean.avatar, ivPhoto
                    )
                    ivClose.setOnClickListener(UserActionClickListener(this@RoomGameFragment, itemBean, 3))
                }
            }
        }

    }

    /**
     * Lets seat items be styled from uiConfig without a fragment instance. It reads
     * RoomFragment.roomState, so it must run after the command has been stored there.
     */
    companion object {
        @JvmStatic
        fun ItemConversationBinding.styleReadyTag() {
            // Builds a rounded background with a 15dp radius and a 1dp border from three uiConfig
            // colours. With no uiConfig the tag keeps its layout style. A bad colour string stops
            // the rest of the styling and is only printed.
            runCatching {
                val uiConfig = RoomFragment.roomState?.uiConfig
                uiConfig?.let {
                    //文字颜色
                    tvReadyTag.setTextColor(Color.parseColor(it.smallReadyTagTextColor))

                    // 创建圆角矩形背景
                    val shape = GradientDrawable()

                    // 设置背景颜色
                    shape.setColor(Color.parseColor(it.smallReadyTagBackgroundTextColor))

                    // 设置圆角
                    shape.cornerRadius = ResourceUtils.dp2px(15f).toFloat()
                    shape.setStroke(
                        ResourceUtils.dp2px(1f),
                        Color.parseColor(it.smallReadyTagFrameTextColor)
                    )

                    // 设置背景
                    tvReadyTag.background = shape
                }
            }.exceptionOrNull()?.printStackTrace()
        }


    }

    /**
     * lifecycleScope follows the fragment, not its view, so without this cancel the game coroutine
     * could keep running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 取消游戏协程
        gameJob?.cancel()
    }
}
