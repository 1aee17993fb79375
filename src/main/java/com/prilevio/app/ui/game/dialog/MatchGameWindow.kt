/*
 * Drives a full-screen floating invite window for a matched room game. show() stores the incoming
 * room command and looks up its game, and bindData() lays the seats out in a circle around a
 * centre anchor. Join notifications from the event bus rebind the same room. Seat state lives in
 * gameSeatList, which is rebuilt from the game's max_number and the command's users on every bind.
 * Two one-second polling jobs close the window once every seat is taken or no user remains.
 * closeWindow() is the shared teardown: it records LastShowTime, clears state, stops timers and
 * animations and dismisses the window.
 */
package com.prilevio.app.ui.game.dialog

import analytics.Analytics
import app.liveroom.ChatRoomRtcController
import core.AppContext
import databinding.MatchGameBinding
import app.ui.binding.UserHeaderBinding
import app.dialog2.MessageDialog
import topic.bus.EventBus
import topic.bus.EventBus2 as EventKeys
import floatwindow.FloatWindow
import util.JsonUtils
import app.room.game.GameMatchFragment
import app.room.ChatRoomLauncher
import app.core.AppServiceLocator
import matchgame.MatchGameStore
import util.Logger2 as Logger
import util.ResourceUtils
import graphics.BitmapPoolProvider
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.MatchUserBean
import com.prilevio.common.net.bean.UserBean
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 匹配游戏界面
 */
@Keep
class MatchGameWindow(val context: MainActivity) {

    /**
     * Inflated on first access; init() reads bind.root during construction, so the layout exists
     * as soon as the object does.
     */
    val bind: MatchGameBinding by lazy { MatchGameBinding.inflate(LayoutInflater.from(context)) }

    var easyWindow: FloatWindow? = null

    /**
     * Both are set by show() and nulled by closeWindow(); the null-safe reads elsewhere then skip
     * work or fall back to defaults.
     */
    var roomGameCmd: RoomGameCmd? = null
    var gameBean: GameBean? = null

    var waitingTipJob: Job? = null
    var vibrateWindowJob: Job? = null

    /**
     * Kept so that a rebind or closeWindow() can cancel the running polling loop before another is
     * started.
     */
    var checkCloseIfNoPlayerJob: Job? = null
    var checkCloseIfNoSeatJob: Job? = null

    /**
     * Counter-rotating animators for the inner and outer matching rings; matchingAnim1 doubles as
     * the running flag in startMatchingAnim().
     */
    var matchingAnim1: ObjectAnimator? = null
    var matchingAnim2: ObjectAnimator? = null

    init {
        init()
    }

    fun init() {
        easyWindow = FloatWindow(context).apply {
            setAnchor(bind.root)
            setGravity(Gravity.TOP)
            setWidth(ResourceUtils.screenWidth())
            setHeight(ResourceUtils.screenHeight())
            setCancelable(false)
            // The click listener records analytics, raises the stored close count by one (saved as
            // JSON under CloseTime) and then closes the window.
            setOnClickListener { _, _ ->
                Analytics.track("Activity_Home_GameInv_Cancel")
                MatchGameStore.closeTime()?.let { time ->
                    time.closeCount = time.closeCount + 1
                    MatchGameStore.kvStore().putString("CloseTime", JsonUtils.toJson(time), false)
                }
                closeWindow()
            }
            // Any dismissal stops the rotating rings, even one that did not go through
            // closeWindow().
            onDismissListener = {
                cancelMatchingAnim()
            }
            lifecycle = MatchGameWindowCallback(this@MatchGameWindow)
        }

        // Every join notification is routed here; onMatchGameCmdUpdate() drops those for other
        // rooms.
        EventBus.observe(EventKeys.get("ROOM_MATCH_GAME_JOIN_NOTIFY"), this) { cmd: RoomGameCmd ->
            onMatchGameCmdUpdate(cmd)
        }
    }

    fun isShowing(): Boolean {
        return easyWindow?.showing == true
    }

    /**
     * The command is stored first so that the room filter in onMatchGameCmdUpdate() has something
     * to match. If no game in the copied list has this mg_id, gameBean stays null: the logo is
     * skipped, the seat list stays empty and the start actions do nothing.
     */
    fun show(roomGameCmd: RoomGameCmd) {
        this.roomGameCmd = roomGameCmd

        val gameBean = AppServiceLocator.getInstance().copyGames()
            .find { it.mg_id == roomGameCmd.mg_id }
        this.gameBean = gameBean

        easyWindow?.show()
    }

    /**
     * noSeat stays true unless some seat has userId() 0, which counts as free. The window
     * therefore closes once all seats are filled, and it also closes on the first check when the
     * list is empty.
     */
    fun checkCloseIfNoSeat() {
        var noSeat = true
        gameSeatList.forEach { userBean ->
            if (userBean.userId() == 0) {
                noSeat = false
            }
        }
        if (noSeat) {
            closeWindow()
        }
    }

    /**
     * Closes when the command, its user list or every user's id is missing or not positive.
     */
    fun checkCloseIfNoPlayer() {
        val noPlayer = isNoPlayer()
        if (noPlayer) {
            closeWindow()
        }
    }

    fun showCloseTipDialog() {
        MessageDialog(context).apply {
            message = ResourceUtils.getString(R.string.match_game_close_tip)
            okText = ResourceUtils.getString(R.string.close)
            cancelText = ResourceUtils.getString(R.string.cancel)
            // Confirming starts the room (if a game is known) and closes; cancelling repeats the
            // close-count bookkeeping of the outside tap and closes.
            onOkClick = {
                gameBean?.let { game ->
                    startMatchGameRoom(game)
                }
                closeWindow()
            }
            onCancelClick = {
                MatchGameStore.closeTime()?.let { time ->
                    time.closeCount = time.closeCount + 1
                    MatchGameStore.kvStore().putString("CloseTime", JsonUtils.toJson(time), false)
                }
                closeWindow()
            }
            show()
        }
    }

    /**
     * Initialised after the init block in declaration order, so init() must not touch this list.
     */
    var gameSeatList: ArrayList<UserBean> = arrayListOf()
    /**
     * Example: max_number 4 with one user on seat 3 gives [placeholder1, placeholder2, user,
     * placeholder4].
     */
    fun initGameSeatList() {
        gameSeatList.clear()
        gameBean?.let {
            for (index in 1..it.max_number) {
                gameSeatList.add(UserBean(seat_number = index))
            }
        }
        roomGameCmd?.user?.forEach {
            joinSeat(it)
        }
    }

    fun joinSeat(userBean: UserBean?) {
        if (userBean == null) {
            return
        }
        try {
            // Seat numbers are 1-based. Seat 0 or a number above the seat count throws
            // IndexOutOfBoundsException, which is logged, and that user is left out.
            gameSeatList[userBean.seat_number - 1] = userBean
        } catch (e: Throwable) {
            Logger.error(e.message)
        }
    }

    fun onMatchGameCmdUpdate(roomGameCmd: RoomGameCmd) {
        Logger.debug("onMatchGameCmdUpdate:${roomGameCmd.user?.map { it.nickname }}")
        // Only updates for the room being shown replace the command; the rebind then rebuilds the
        // seat views and restarts both polling jobs.
        if (this.roomGameCmd?.room_id == roomGameCmd.room_id) {
            this.roomGameCmd = roomGameCmd
            bindData()
        }
    }

    fun bindData() {
        val outLocation = Rect()
        bind.root.getGlobalVisibleRect(outLocation)

        var topOffset = 0
        // When the root's visible rect starts below y 0 the offset is 5dp, otherwise 40dp; it
        // reaches BitmapPoolProvider converted to pixels.
        if (outLocation.top > 0) {
            topOffset = 5
        } else {
            topOffset = 40
        }

        BitmapPoolProvider.setTopOffset(ResourceUtils.dp(topOffset.toFloat()), bind.root)

        bind.tvSubtitle.typeface = App.typefaceRegular
        bind.tvTitle.typeface = App.typefaceMedium
        bind.tvWaiting.typeface = App.typefaceMedium

        // gameBean is set in show() from the matching mg_id. If no game matched, or the window was
        // already closed, no logo is loaded.
        gameBean?.let { AppContext.imageLoader.displayImage(it.game_logo, bind.ivGameLogo2) }

        bind.ivClose.setOnClickListener { showCloseTipDialog() }
        bind.lyInvite.setOnClickListener {
            gameBean?.let { game ->
                startMatchGameRoom(game)
            }
            closeWindow()
        }
        initGameSeatList()
        createPlayerViewForGame()
        // Cancelling first keeps repeated binds from leaving two loops of the same check. Each
        // loop checks at once, then every second. When closeWindow() cancels the job it runs in,
        // the next delay() ends the loop.
        checkCloseIfNoSeatJob?.cancel()
        checkCloseIfNoSeatJob = context.lifecycleScope.launch {
            while (true) {
                checkCloseIfNoSeat()
                delay(1000)
            }
        }
        checkCloseIfNoPlayerJob?.cancel()
        checkCloseIfNoPlayerJob = context.lifecycleScope.launch {
            while (true) {
                checkCloseIfNoPlayer()
                delay(1000)
            }
        }
    }

    private fun createPlayerViewForGame() {
        // All seat views are discarded and rebuilt on every bind.
        bind.lyPlayers.removeAllViews()

        // This 1x1 view, centred in the parent with id android.R.id.icon, is the anchor that every
        // ring and header is placed around by circle constraints.
        getCenterCircleView().also { circleView ->
            bind.lyPlayers.addView(circleView)
            val circleParams = circleView.layoutParams as ConstraintLayout.LayoutParams
            circleParams.apply {
                width = 1
                height = 1
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            circleView.layoutParams = circleParams
        }

        // Rings and seats are offset from each other by half a step. With 4 seats (step 90°),
        // seats sit at 0, 90, 180 and 270, and rings at 45, 135, 225 and 315. With 6 seats (step
        // 60°), rings sit at 0, 60, … and seats at 30, 90, …. An empty list adds nothing.
        gameSeatList.forEachIndexed { index, player ->
            val angle = if (gameSeatList.size <= 4) {
                360f / gameSeatList.size * index + (360f / gameSeatList.size) / 2
            } else {
                (360f / gameSeatList.size) * index
            }
            val ringView = getRingView()
            bind.lyPlayers.addView(ringView)
            val ringParams = ringView.layoutParams as ConstraintLayout.LayoutParams
            ringParams.apply {
                // A 1dp by 80dp strip centred 40dp out and rotated by its own angle runs radially
                // from the centre to 80dp, passing between headers placed at 60dp.
                width = ResourceUtils.dp(1f)
                height = ResourceUtils.dp(80f)
                circleConstraint = android.R.id.icon
                circleRadius = ResourceUtils.dp(40f)
                circleAngle = angle
            }
            ringView.layoutParams = ringParams
            ringView.rotation = angle

            val seatAngle = if (gameSeatList.size <= 4) {
                360f / gameSeatList.size * index
            } else {
                360f / gameSeatList.size * index + (360f / gameSeatList.size) / 2
            }
            val headerView = createPlayerView(player)
            bind.lyPlayers.addView(headerView)
            val headerParams = headerView.layoutParams as ConstraintLayout.LayoutParams
            headerParams.apply {
                circleConstraint = android.R.id.icon
                circleAngle = seatAngle
                circleRadius = ResourceUtils.dp(60f)
            }

            headerView.layoutParams = headerParams
        }
    }

    private fun getRingView(): View {
        val view = View(context)
        return view.apply { setBackgroundResource(R.drawable.bg_seat_ring) }
    }

    private fun getCenterCircleView(): View {
        val view = View(context)
        return view.apply { id = android.R.id.icon }
    }

    private fun createPlayerView(item: UserBean): View {
        val playerBind = UserHeaderBinding.inflate(LayoutInflater.from(context))

        bindGameModeUserData(playerBind, item)
        return playerBind.root
    }

    private fun bindGameModeUserData(headerBind: UserHeaderBinding, userBean: UserBean) {
        headerBind.ivPhoto.setOnClickListener { }
        // Status 0 shows the add icon instead of a photo, and statuses 1 and 2 both show the
        // avatar with headgear and the nickname. Any other value leaves the inflated defaults.
        when (userBean.gameSeatStatus()) {
            0 -> {
                headerBind.ivPhoto.visibility = View.GONE
                headerBind.ivAdd.visibility = View.VISIBLE
            }
            1 -> {
                headerBind.ivPhoto.visibility = View.VISIBLE
                headerBind.ivAdd.visibility = View.GONE

                UserHeaderView.loadHeadgear(
                    headerBind.ivPhoto, userBean.headgear, userBean.avatar,
                )
                headerBind.nameText.text = userBean.nickname
            }
            2 -> {
                headerBind.ivPhoto.visibility = View.VISIBLE
                headerBind.ivAdd.visibility = View.GONE

                UserHeaderView.loadHeadgear(
                    headerBind.ivPhoto, userBean.headgear, userBean.avatar,
                )
                headerBind.nameText.text = userBean.nickname
            }
        }

        // The avatar box and name size shrink with the seat count, which gameSeatList already
        // holds when this runs. 1–4 seats get 48dp with 9.5 text, 5–6 get 40dp with 9, and 7–8 get
        // 32dp with 8. Other counts keep the layout's size.
        headerBind.lyRect.layoutParams = headerBind.lyRect.layoutParams.apply {
            val seatSize = gameSeatList.size
            when {
                seatSize in 1..4 -> {
                    width = ResourceUtils.dp(48f)
                    height = ResourceUtils.dp(48f)
                    headerBind.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.5f)
                }
                seatSize in 5..6 -> {
                    width = ResourceUtils.dp(40f)
                    height = ResourceUtils.dp(40f)
                    headerBind.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                }
                seatSize in 7..8 -> {
                    width = ResourceUtils.dp(32f)
                    height = ResourceUtils.dp(32f)
                    headerBind.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                }
            }
        }
    }

    fun startMatchGameRoom(item: GameBean) {
        // Only a positive game_type launches. Callers run this before closeWindow() nulls
        // roomGameCmd; in the opposite order the room id would fall back to 0 and total_time to
        // 45.
        if (item.game_type > 0) {
            ChatRoomRtcController.matchUserBean = MatchUserBean(
                item.id,
                roomGameCmd?.room_id ?: 0,
                roomGameCmd?.total_time ?: 45
            )
            GameMatchFragment.fromGameInvite = true
            ChatRoomLauncher.start(context, null, roomGameCmd?.room_id ?: 0)
        }
    }

    /**
     * Counts from totalTime down to 0 inclusive, one value per second, then closes. For example, 3
     * shows 3, 2, 1, 0 and closes after about 4s, while a negative value closes at once. The catch
     * covers only the launch, not errors inside the coroutine.
     */
    fun showWaitingTip(totalTime: Int) {
        try {
            waitingTipJob?.cancel()
            waitingTipJob = context.lifecycleScope.launch {
                var count = totalTime
                while (count >= 0) {
                    bind.tvWaiting.text = count.toString()
                    delay(1000)
                    --count
                }
                closeWindow()
            }
        } catch (e: Throwable) {
            Logger.error(e.message)
        }
    }

    private fun hideWaitingTip() {
        waitingTipJob?.cancel()
        bind.tvWaiting.text = null
    }

    fun vibrateWindow() {
        vibrateWindowJob = context.lifecycleScope.launch {
        }
    }

    fun startMatchingAnim() {
        // Checking the first animator keeps a second pair from stacking on top of a running one.
        if (matchingAnim1?.isRunning == true) {
            return
        }
        // The inner ring turns counter-clockwise and the outer one clockwise, one turn per 4s at
        // constant speed, repeating indefinitely (repeatCount -1).
        matchingAnim1 = ObjectAnimator.ofFloat(bind.ivMatchInner, View.ROTATION, 0f, -360f).apply {
            duration = 4000
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }

        matchingAnim2 = ObjectAnimator.ofFloat(bind.ivMatchOuter, View.ROTATION, 0f, 360f).apply {
            duration = 4000
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun cancelMatchingAnim() {
        matchingAnim1?.cancel()
        matchingAnim2?.cancel()
    }

    fun closeWindow() {
        // The time is stored in epoch milliseconds through apply(), which writes to disk
        // asynchronously.
        MatchGameStore.kvStore().sharedPreferences.edit()
            .putLong("LastShowTime", System.currentTimeMillis())
            .apply()

        // Clearing state before the dismiss means a later join update no longer matches any room,
        // and the polling checks see no command.
        clearData()
        hideWaitingTip()
        cancelMatchingAnim()
        vibrateWindowJob?.cancel()
        checkCloseIfNoSeatJob?.let {
            it.cancel()
        }
        checkCloseIfNoPlayerJob?.let {
            it.cancel()
        }

        easyWindow?.dismiss()
    }

    private fun isNoPlayer(): Boolean {
        // True when the command or its user list is null, when the list is empty, or when every
        // userId() is 0 or less.
        var only = true
        roomGameCmd?.user?.forEach {
            if (it.userId() > 0) {
                only = false;
            }
        }
        return only
    }

    private fun clearData() {
        roomGameCmd = null

        gameBean = null
    }

    companion object {
        /** The outside-tap listener of init() (CallbackRouter's FloatWindow click form calls it). */
        @JvmStatic
        fun onCancelClick(window: MatchGameWindow, source: Any?, view: android.view.View?) {
            // Repeats the steps of init()'s click listener, so a change to either should be made
            // to both.
            Analytics.track("Activity_Home_GameInv_Cancel")
            MatchGameStore.closeTime()?.let { time ->
                time.closeCount = time.closeCount + 1
                MatchGameStore.kvStore().putString("CloseTime", JsonUtils.toJson(time), false)
            }
            window.closeWindow()
        }
    }

    /**
     * Holds a show date and a close count; the cancel paths here increment closeCount and save the
     * object as JSON under the CloseTime key.
     */
    @Keep
    data class CloseTime(var showDate: Long, var closeCount: Int)
}
