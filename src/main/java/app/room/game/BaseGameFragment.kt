/*
 * Runs a mini-game panel inside a chat room, with the room's shared state held on
 * ChatRoomFragment.chatRoomRtc. It sends join, ready, kick and close requests to the game service,
 * each built from that state's current roomGameCmd. The view model pushes commands, play modes and
 * menu flags back through LiveData observers registered in initData. Each pushed command replaces
 * the shared cmd and rebuilds seatUsers, which relies on gameBean having been read from the
 * arguments in initView. For one game id the panel also adds a text input and a backdrop, and a
 * global layout listener keeps them above the soft keyboard until onDestroyView removes it.
 */
package app.room.game

import analytics.Analytics
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import net.ellazo.ApiClient
import api.ApiParams
import api.ApiServices
import app.ui.BindingFragment
import callback.SeatCallback
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.LudoPlayMode
import com.prilevio.common.net.bean.UserBean
import util.ResourceUtils
import common.Logger
import app.ui.binding.FragmentRoomBinding
import databinding.ItemReadyPlayerBinding
import app.dialog2.MessageDialog
import util.ViewFinder
import image.ImageLoader
import util.JsonUtils
import app.room.RoomActionClickListener
import app.room.RoomFragment
import app.room.gameImage
import app.room.okClick
import app.room.getUIConfig
import app.room.gameUiConfig
import scope.bindTo
import app.api2.MatchRoomApi as GameService
import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState
import app.game.sud.RoomPlayerManager as GameViewModel
import util.ViewCoroutines
import app.room.RoomFragment as ChatRoomFragment
import util.ResourceUtils as AppUtils

abstract class BaseGameFragment : BindingFragment<FragmentRoomBinding>() {

    /**
     * Set in initView only when the parent fragment is a ChatRoomFragment; it stays null
     * otherwise, and onGameStatusChanged then ignores every command.
     */
    @JvmField
    var roomFragment: ChatRoomFragment? = null
    /** The room screen, under the name the layout listener (GlobalLayoutListener 4) reads it by. */
    val hostFragment: ChatRoomFragment? get() = roomFragment
    /**
     * Read from the "gameBean" argument in initView; its max_number sets how many seat slots
     * onGameStatusChanged creates.
     */
    var gameBean: GameBean? = null
    @JvmField
    var isGameReady = false

    /**
     * The play-mode row; modeLiveData updates it only while it is non-null.
     */
    var itemBinding: ItemReadyPlayerBinding? = null
    /** The room game panel's name for [itemBinding] (the Ludo play mode row). */
    var ludoModeBinding: ItemReadyPlayerBinding?
        get() = itemBinding
        set(value) {
            itemBinding = value
        }

    /** Whether [userId] is the room's creator (roomDetail.creator). */
    fun isCreator(userId: Int?): Boolean =
        userId != null && ChatRoomFragment.roomState?.roomDetail?.creator == userId

    /** Current keyword set when waiting for the player to hit */
    @JvmField
    var keyWordToHit: SudMGPMGState.MGCommonKeyWordToHit? = null

    /**
     * Set only by setupGameView for the game with the input panel; animateBottomMargin does
     * nothing while it is null.
     */
    @JvmField
    var inputBinding: com.google.firebase.messaging.n_2? = null
    /**
     * Read once on first access; when no user is logged in it stays null and isSelfSeated returns
     * false.
     */
    val loginUser: LoginUserBean? by lazy { SpUtils.getLoginUser() }
    val viewModel by viewModels<GameViewModel>()
    /**
     * One entry per seat, where index i holds seat number i + 1; it is rebuilt on every
     * onGameStatusChanged, and empty slots are placeholder UserBeans carrying only a seat_number.
     */
    @JvmField
    val seatUsers = ArrayList<UserBean>()
    /** The accessor form SelectionCallback uses for [seatUsers]. */
    fun getSeatUsers(): ArrayList<UserBean> = seatUsers
    /**
     * Cleared after the first state 2 from the view model, so music and sound are switched on
     * automatically only once per fragment instance.
     */
    @JvmField
    var firstLaunch = true
    @JvmField
    var isEnabled = true

    companion object {
        /** Shows [text] (a game UI setting) on [view]; without one the view keeps its own text. */
        @JvmStatic
        fun setText(view: android.widget.TextView, text: String?) {
            // Null and empty texts are both skipped, so the view keeps its layout text.
            if (!text.isNullOrEmpty()) {
                view.text = text
            }
        }

        @JvmStatic
        fun closeGame(onSuccess: (() -> Unit)?) {
            // Returns without sending a request when there is no RTC state or no game command;
            // onSuccess runs only after the request succeeds.
            Logger.info("closeGameMode")
            val cmd = ChatRoomFragment.chatRoomRtc?.roomGameCmd ?: return
            val params = hashMapOf<String, Any>("method" to "close_game")
            params["room_id"] = ChatRoomFragment.chatRoomRtc!!.roomId
            params["game_id"] = cmd.game_id
            params["game_type"] = cmd.game_type
            val service = ApiServices.gameService.get() as GameService
            GameRequestExecutor.execute(service.closeGame(params, "/game/gameservice")) {
                onSuccess?.invoke()
            }
        }

        @JvmStatic
        fun kickOutPlayer(fragment: BaseGameFragment, userId: Int) {
            // Posts kickout_game for userId, sent as other_id, in the current room and game; the
            // request is tied to the fragment through bindTo, and the success handler does
            // nothing.
            val cmd = ChatRoomFragment.chatRoomRtc?.roomGameCmd ?: return
            val params = hashMapOf<String, Any>("method" to "kickout_game")
            params["room_id"] = ChatRoomFragment.chatRoomRtc!!.roomId
            params["game_id"] = cmd.game_id
            params["game_type"] = cmd.game_type
            params["other_id"] = userId
            val service = ApiServices.gameService.get() as GameService
            GameRequestExecutor.execute(service.kickOutGame(ApiParams.build(params), "/game/gameservice")) { }
                .bindTo(fragment)
        }

        @JvmStatic
        fun sendReady(fragment: BaseGameFragment, ready: Boolean) {
            // Sends type 1 to mark the player ready and 0 to cancel; no request is sent when there
            // is no current game command.
            val cmd = ChatRoomFragment.chatRoomRtc?.roomGameCmd ?: return
            val params = hashMapOf<String, Any>("method" to "ready_game")
            params["room_id"] = ChatRoomFragment.chatRoomRtc!!.roomId
            params["game_id"] = cmd.game_id
            params["game_type"] = cmd.game_type
            params["type"] = if (ready) 1 else 0
            val service = ApiServices.gameService.get() as GameService
            GameRequestExecutor.execute(service.readyGame(ApiParams.build(params), "/game/gameservice")) { }
                .bindTo(fragment)
        }

        /** Load an image URL into a TextView drawable. */
        fun loadImageInto(textView: TextView, url: String?) {
            // A null URL leaves the TextView's drawables unchanged; a loaded image becomes the end
            // drawable at its intrinsic size.
            url ?: return
            ImageLoader.instance.loadDrawable(url) { d ->
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null)
            }
        }

        fun applyPlayModeText(binding: ItemReadyPlayerBinding, config: LudoPlayMode) {
            // Modes 0, 1 and 2 each pick their own string; any other mode returns early and leaves
            // the current text as it is.
            binding.tvPlayMode.text = when (config.mode) {
                0 -> AppUtils.getString(2131887116, null)
                1 -> AppUtils.getString(2131887114, null)
                2 -> AppUtils.getString(2131887115, null)
                else -> return
            }
        }

        fun applyPlayModeVisibility(binding: ItemReadyPlayerBinding, config: LudoPlayMode) {
            // item 0 hides lySp and item 1 shows it; any other value returns and keeps the current
            // visibility.
            binding.lySp.isVisible = when (config.item) {
                0 -> false
                1 -> true
                else -> return
            }
        }
    }

    fun isUserInSeat(userId: Int?): Boolean {
        val seated = seatUsers.firstOrNull { it.gameSeatStatus() != 0 } ?: return false
        return userId != null && seated.userId() == userId
    }

    /**
     * Looks up the entry whose userId matches the logged-in user, and counts it as seated only
     * when its gameSeatStatus is non-zero; with no such entry or no login it returns false.
     */
    fun isSelfSeated(): Boolean {
        val self = seatUsers.firstOrNull {
            val u = loginUser
            u != null && it.userId() == u.id
        }
        return self != null && self.gameSeatStatus() != 0
    }

    /**
     * True for every game except one fixed game id; subclasses may override it.
     */
    open val isNotTargetGame: Boolean get() {
        return viewModel.gameId != 1585556944972623874L
    }

    fun joinSeat(number: Int, callback: SeatCallback?) {
        // Asks the server to seat the current user at seat_number; callback.onSuccess runs only
        // when the request succeeds, and the request is tied to this fragment through bindTo.
        val cmd = ChatRoomFragment.chatRoomRtc?.roomGameCmd ?: return
        val params = hashMapOf<String, Any>("method" to "join_game")
        params["seat_number"] = number
        params["room_id"] = ChatRoomFragment.chatRoomRtc!!.roomId
        params["game_id"] = cmd.game_id
        params["game_type"] = cmd.game_type
        val service = ApiServices.gameService.get() as GameService
        GameRequestExecutor.execute(service.joinGame(ApiParams.build(params), "/game/gameservice")) {
            callback?.onSuccess()
        }.bindTo(this)
    }

    // Moves the input panel above the soft keyboard
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Keyboard height is the decor view height minus the bottom of the visible frame. For
        // example, 2400 - 1600 gives 800 while the keyboard is open, and 0 once it closes, which
        // moves the panel back down.
        val decorView = activity?.window?.decorView ?: return@OnGlobalLayoutListener
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        animateBottomMargin(decorView.height - rect.bottom)
    }

    /**
     * Track the toggle state that the music and voice buttons read to decide whether to open or
     * close.
     */
    private var bgMusicOn = false
    private var soundOn = false

    /**
     * Tells the game to stop background music and swaps in the off icon; the decorator call is
     * skipped when the decorator is null, but the flag and icon still change.
     */
    fun closeBgMusic() {
        bgMusicOn = false
        viewModel.decorator?.notifyAPPCommonOpenBgMusic(false)
        binding.ivGameMusic.setImageResource(R.drawable.ic_yin)
    }

    fun closeSound() {
        soundOn = false
        viewModel.decorator?.notifyAPPCommonOpenSound(false)
        binding.ivGameVoice.setImageResource(R.drawable.ic_sheng)
    }

    open fun onGameStatusChanged(cmd: RoomGameCmd) {
        // Commands for another room, or pushes that arrive before roomFragment is set, are dropped
        // without touching the seat list.
        if (roomFragment == null || cmd.room_id != roomFragment?.roomId) return

        ChatRoomFragment.chatRoomRtc?.let { rtc ->
            rtc.roomGameCmd = cmd
            // Stores the command and its UI config on the shared RTC state, so the companion
            // requests and the room screen read the latest game.
            rtc.gameUiConfig = cmd.getUIConfig()
        }

        seatUsers.clear()

        // Creates one placeholder per seat numbered 1..max_number. With no gameBean the list stays
        // empty, and every player placement below then fails and is logged.
        gameBean?.let { bean ->
            for (i in 1..bean.max_number) {
                seatUsers.add(UserBean(seat_number = i))
            }
        }
        ChatRoomFragment.chatRoomRtc?.roomGameCmd?.user?.forEach { player ->
            player ?: return@forEach
            try {
                // Seats are 1-based: seat 3 goes to index 2. A seat number outside 1..max_number
                // throws, and the catch logs it, so that player is left out of the list.
                seatUsers[player.seat_number - 1] = player
            } catch (e: Throwable) {
                Logger.error(e.message)
            }
        }
        // Called only after seatUsers is rebuilt, so the room screen sees the new seats.
        roomFragment?.setGamingStatus()
        val s = ChatRoomFragment.chatRoomRtc?.roomGameCmd?.let { JsonUtils.toJson(it) }
        Logger.info("onGameStatusChanged -> $s")
    }

    fun startGame() {
        val playerList = ChatRoomFragment.chatRoomRtc?.roomGameCmd?.user?.size
        Logger.debug("startGameView PlayerList:" + playerList)

        // Starts the game only when a command exists, passing the room id as a string and the
        // command's mg_id.
        if (null != ChatRoomFragment.chatRoomRtc?.roomGameCmd) {
            viewModel.startGame(
                requireActivity(),
                ChatRoomFragment.chatRoomRtc!!.roomId.toString(),
                ChatRoomFragment.chatRoomRtc!!.roomGameCmd!!.mg_id
            )
        }
    }

    override fun initData() {
        // true hides the game menu and false opens it.
        viewModel.gameLiveData?.observe(this, Observer {
            if (it) {
                hideGameOpMore()
            } else {
                openGameOpMore()
            }
        })
        // Only true is acted on: it hides the menu, and false leaves the menu as it is.
        viewModel.userLiveData?.observe(this, Observer {
            if (it) {
                hideGameOpMore()
            }
        })
        viewModel.statusLiveData?.observe(this, Observer {
            Logger.debug(it.toString())
        })
        // The play mode sets both the text and the lySp visibility of the mode row; nothing
        // changes before itemBinding is set.
        viewModel.modeLiveData?.observe(this, Observer { mode ->
            itemBinding?.let {
                applyPlayModeText(it, mode)
                applyPlayModeVisibility(it, mode)
            }
        })
        viewModel.cmdLiveData?.observe(this, Observer {
            onGameStatusChanged(it)
        })
        // the game the SDK loaded shows in the panel (RoomLiveDataHandler 0 adds its view, or clears it)
        viewModel.gameViewHolder.observe(this, Observer { RoomLiveDataHandler(this, 0).invoke(it) })
        // Every roomLiveData value opens the dismiss dialog; the value itself is not read.
        viewModel.roomLiveData?.observe(this, Observer {
            showDismissDialog()
        })
        // Only state 2 is handled: it hides the menu and starts the game, and on the first launch
        // it also turns on music and sound.
        viewModel.onStateChanged = { state ->
            when (state) {
                2 -> {
                    hideGameOpMore()
                    startGame()
                    if (firstLaunch) {
                        openBgMusic()
                        openSound()
                    }
                    firstLaunch = false
                }
            }
        }
        // Sets the starting icons and audio from the RTC speakerOn flag; a missing RTC counts as
        // false, which opens both.
        updateMediaIcons(ChatRoomFragment.chatRoomRtc?.speakerOn == true)
    }

    /**
     * true turns off both sound and music, and false turns both on, updating the icons and the
     * game each time.
     */
    fun updateMediaIcons(isMuted: Boolean) {
        if (isMuted) {
            closeSound()
            closeBgMusic()
        } else {
            openSound()
            openBgMusic()
        }
    }

    fun setupGameView() {
        val gameId = viewModel.gameId
        // Only this game id gets the input panel. Each required child view is looked up in turn,
        // and missingId records which lookup is running, so the exception below names the first
        // view that was not found.
        if (gameId == 1461228410184400899L) {
            binding.gameLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
            val view = layoutInflater.inflate(2131558764, null, false)
            var missingId = 2131362196
            val editText = ViewFinder.findChildViewById(2131362196, view) as EditText?
            if (editText != null) {
                missingId = 2131362669
                val sendView = ViewFinder.findChildViewById(2131362669, view) as ImageView?
                if (sendView != null) {
                    missingId = 2131362944
                    if (ViewFinder.findChildViewById(2131362944, view) as LinearLayout? != null) {
                        missingId = 2131362945
                        val layout = ViewFinder.findChildViewById(2131362945, view) as LinearLayout?
                        if (layout != null) {
                            val inputRoot = view as RelativeLayout
                            val input = com.google.firebase.messaging.n_2(inputRoot, editText, sendView, layout, 26)
                            inputBinding = input
                            // The bottom margin is the dp offset scaled by the room root's share
                            // of the screen height. For example, 330 px * 2000 / 2200 = 300 px,
                            // using integer division. When the root height is unknown, the screen
                            // height is used and the offset stays unscaled.
                            val marginDp = AppUtils.dp(if (viewModel.isFullScreen) 140 else 110)
                            val rootHeight = roomFragment?.binding?.root?.height ?: ResourceUtils.getAppScreenHeight()
                            val bottomMargin = rootHeight * marginDp / ResourceUtils.getAppScreenHeight()
                            // Starts hidden, and is anchored to the bottom of the game container
                            // above that margin.
                            inputRoot.visibility = View.GONE
                            val params = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            Logger.debug("screen->W:${AppUtils.screenWidth()}xH:${AppUtils.screenHeight()}")
                            Logger.debug("app->W:${ResourceUtils.getAppScreenWidth()}xH:${ResourceUtils.getAppScreenHeight()}")
                            Logger.debug("app decorView->H:${requireActivity().window.decorView.height}")
                            Logger.debug("app root->H:${roomFragment?.binding?.root?.height}")
                            Logger.debug("app isFullScreenMode->${viewModel.isFullScreen}")
                            val rootViewHeight = roomFragment?.binding?.root?.height
                            Logger.debug("root?.height:$rootViewHeight|16.dp():${AppUtils.dp(16)}")
                            params.bottomMargin = bottomMargin
                            binding.gameContainer.addView(inputRoot, params)

                            // Dimmed backdrop behind the input panel
                            val maskView = View(requireContext())
                            maskView.id = 2131362441
                            maskView.setBackgroundResource(2131231113)
                            maskView.alpha = 0.7f
                            maskView.translationZ = -1.0f
                            maskView.visibility = View.GONE
                            // The backdrop is a quarter of the app screen height, inset 2dp on
                            // each side, drawn behind the panel because of its negative
                            // translationZ, and placed at the same bottom margin as the panel.
                            val maskParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                ResourceUtils.getAppScreenHeight() / 4
                            )
                            maskParams.marginStart = AppUtils.dp(2f)
                            maskParams.marginEnd = AppUtils.dp(2f)
                            maskParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            maskParams.bottomMargin = bottomMargin
                            binding.gameContainer.addView(maskView, maskParams)

                            // The keyboard's editor action sends the message the same way a tap on
                            // the send button does.
                            ViewCoroutines.onEditorAction(editText) { _, _, _, _, _ ->
                                sendView.performClick()
                            }
                            editText.doAfterTextChanged {
                                // The send button is disabled while the text is empty or only
                                // whitespace.
                                sendView.isEnabled = !it.isNullOrBlank()
                            }
                            inputRoot.setOnClickListener {
                                requireActivity().currentFocus?.clearFocus()
                            }
                            // Set after setOnClickListener, which makes the view clickable, so the
                            // panel does not take taps until something enables clicking again.
                            inputRoot.isClickable = false
                            sendView.setOnClickListener(RoomActionClickListener(9, input, this))
                            // Starts keyboard tracking through layoutListener; onDestroyView
                            // removes the listener from the decor view.
                            ResourceUtils.registerWindowListener(requireActivity().window, layoutListener)
                            return
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // For this game id the room screen's gameImage is shown with the game_url image.
        if (gameId == 1704460412809043970L) {
            roomFragment?.binding?.gameImage?.let { imageView ->
                imageView.isVisible = true
                ImageLoader.instance.load(gameBean?.game_url, imageView)
            }
        }
    }

    /** [openGameOpMore] under the name the menu toggle calls (RoomControlClickListener). */
    fun showGameOpMore() = openGameOpMore()

    /**
     * Shows the menu panel and gives its root the menu background; hideGameOpMore removes the
     * background by setting resource 0.
     */
    fun openGameOpMore() {
        binding.lyGameRoot.setBackgroundResource(R.drawable.bg_ly_game_op_more)
        binding.lyGameOpMore.isVisible = true
    }

    fun hideGameOpMore() {
        binding.lyGameRoot.setBackgroundResource(0)
        binding.lyGameOpMore.isVisible = false
    }

    fun animateBottomMargin(bottomMargin: Int) {
        // Animates the panel's bottom padding over 250 ms from its current value to the keyboard
        // height minus the panel's bottom margin. For example, 800 - 300 gives 500 px; with no
        // keyboard the target becomes negative.
        val ww = inputBinding?.c as RelativeLayout? ?: return
        val animator = ValueAnimator.ofInt(ww.paddingBottom, bottomMargin - (ww.layoutParams as RelativeLayout.LayoutParams).bottomMargin)
        animator.duration = 250
        animator.addUpdateListener {
            val startValue = it.animatedValue as Int
            ww.updatePadding(bottom = startValue)
        }
        animator.start()
    }

    /**
     * Tells the game to turn on background music and shows the open icon; the flag and icon change
     * even when the decorator is null.
     */
    fun openBgMusic() {
        bgMusicOn = true
        viewModel.decorator?.notifyAPPCommonOpenBgMusic(true)
        binding.ivGameMusic.setImageResource(R.drawable.ic_game_music_open)
    }

    fun openSound() {
        soundOn = true
        viewModel.decorator?.notifyAPPCommonOpenSound(true)
        binding.ivGameVoice.setImageResource(R.drawable.ic_game_voice_open)
    }

    override fun initView() {
        Analytics.logEvent("View_Room_GamaRoom_Show")
        binding.tvPlayerCount.typeface = App.primaryTypeface
        binding.tvGameCount.typeface = App.secondaryTypeface
        binding.tvRacingPlayerCount.typeface = App.primaryTypeface
        binding.tvRacePlayerCount.typeface = App.primaryTypeface
        binding.tvLudoTextPlayer.typeface = App.primaryTypeface
        binding.tvLudoTextWaiting.typeface = App.primaryTypeface
        binding.tipsDot.typeface = App.accentTypeface
        binding.tipsTv.typeface = App.primaryTypeface
        binding.turnTv.typeface = App.primaryTypeface
        // gameBean must come from arguments here, before any command arrives, or
        // onGameStatusChanged builds no seat slots.
        arguments?.let {
            gameBean = it.getParcelable("gameBean")
        }
        if (parentFragment is ChatRoomFragment) {
            roomFragment = parentFragment as ChatRoomFragment
        }

        view?.background = null

        // Extra height allowed for the full-screen check: 16dp on 1080 px wide screens, 24dp on
        // 1440 px, and 0 otherwise.
        var i = 0
        when {
            AppUtils.screenWidth() == 1080 -> {
                i = AppUtils.dp(16)
            }

            AppUtils.screenWidth() == 1440 -> {
                i = AppUtils.dp(24)
            }
        }
        // Full screen when the room root is exactly the screen height, or is short of it by
        // exactly that allowance. For example, a root of 2352 plus 48 px equals a 2400 screen.
        viewModel.isFullScreen =
            roomFragment?.binding?.root?.height == AppUtils.screenHeight() ||
                (roomFragment?.binding?.root?.height ?: 0) + i == AppUtils.screenHeight()

        binding.root.setOnClickListener {
            hideGameOpMore()
        }

        // The close button closes the game right away with no confirmation, while ivExitGame asks
        // first through showLeaveDialog.
        binding.ivGameClose.setOnClickListener {
            closeGame { }
        }
        binding.ivGameHelp.setOnClickListener {
            openGameOpMore()
        }
        binding.ivGameMusic.setOnClickListener {
            if (bgMusicOn) closeBgMusic() else openBgMusic()
        }
        binding.ivGameVoice.setOnClickListener {
            if (soundOn) closeSound() else openSound()
        }
        binding.ivExitGame.setOnClickListener {
            showLeaveDialog()
        }
        binding.ivGameSet.setOnClickListener {
            if (binding.lyGameOpMore.isVisible) {
                hideGameOpMore()
            } else {
                openGameOpMore()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the keyboard listener before the view goes away, then marks the view model as
        // not resumed and releases the game.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
        viewModel.isResumed = false
        viewModel.release()
    }

    /**
     * final, so subclasses cannot skip pausing the game when the fragment pauses; onResume resumes
     * it in the same way.
     */
    final override fun onPause() {
        super.onPause()
        viewModel.decorator?.pauseMG()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.decorator?.playMG()
    }

    final override fun createBinding(inflater: LayoutInflater): FragmentRoomBinding {
        // Inflates with no parent, so the layout's root layout params are not applied at this
        // point.
        return FragmentRoomBinding.bind(inflater.inflate(R.layout.fragment_room, null, false))
    }

    fun showLeaveDialog() {
        // runCatching drops any failure to build or show the dialog, for example requireContext
        // throwing once the fragment is detached; confirming closes the game.
        runCatching {
            MessageDialog(requireContext()).apply {
                setMessage(AppUtils.getString(2131886610, null))
                setOkText(AppUtils.getString(2131886774, null))
                okClick = {
                    closeGame {}
                }
            }.show()
        }
    }

    fun showDismissDialog() {
        // Same dialog pattern as showLeaveDialog with different texts; it opens on each
        // roomLiveData value, and confirming closes the game.
        runCatching {
            MessageDialog(requireContext()).apply {
                setMessage(AppUtils.getString(2131887517, null))
                setOkText(AppUtils.getString(2131886790, null))
                okClick = {
                    closeGame {}
                }
            }.show()
        }
    }

}
