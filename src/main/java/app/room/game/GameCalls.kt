package app.room.game

import app.api.GameApi
import app.parcel.CompanionFactory
import kotlinx.coroutines.Job
import net.ellazo.ResponseCallbacks
import retrofit2.Call

// Helpers the game panels call by these names.

/** Runs a game request; [onSuccess] gets the answer (ApiResponse) when it succeeds. */
object GameRequestExecutor {
    fun execute(call: Call<*>, onSuccess: (Any?) -> Unit): Job =
        GameApi.instance.executeAsync(call) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? -> onSuccess(response) }
        }
}


/** The logged-in user, as the game panels read it. */
object SpUtils {
    fun getLoginUser() = CompanionFactory.getLoginUser()
}

/** isSelfSeated(), as the match panel reads it. */
val BaseGameFragment.isSelfSeated: Boolean get() = isSelfSeated()

/** The match countdown and the player count of the match panel (CountdownJob, UpdatePlayerCountJob). */
suspend fun GameMatchFragment.countdown(time: Int) = countdownJob(time, this)
suspend fun GameMatchFragment.updatePlayerCount() = updatePlayerCountJob(this)

/** Takes seat [seatNumber] of the game (joinSeat); [callback] is told if it is a SeatCallback. */
fun BaseGameFragment.requestSeat(seatNumber: Int, callback: Any?) = joinSeat(seatNumber, callback as? callback.SeatCallback)

/** The game bean's fields, as the web game page reads them. */
fun com.prilevio.common.net.bean.GameBean.getGame_logo() = game_logo
fun com.prilevio.common.net.bean.GameBean.getGame_name() = game_name
fun com.prilevio.common.net.bean.GameBean.getWidth_resolution() = width_resolution
fun com.prilevio.common.net.bean.GameBean.getHeight_resolution() = height_resolution
fun com.prilevio.common.net.bean.GameBean.getSafe_height() = safe_height

/** Runs [block] while the panel is attached (a seat action from a dialog or a seat view). */
fun BaseGameFragment.seatLaunch(block: () -> Unit) {
    if (isAdded) block()
}

/** The room screen's user card, as the seat views open it. */
class GameUi(private val fragment: BaseGameFragment) {
    fun showProfileFragment(user: com.prilevio.common.net.bean.UserBean) {
        fragment.roomFragment?.showUserCard(user.userId())
    }
}

val BaseGameFragment.ui: GameUi get() = GameUi(this)

/** The game view model, under the name the match panel uses; the room's one is its game panel's, while that panel is added. */
val BaseGameFragment.gameViewModel get() = viewModel
val app.room.RoomFragment.gameViewModel get() = getRoomGameFragment()?.takeIf { it.isAdded }?.viewModel

/** The local user's id, the one that joins the game. */
val BaseGameFragment.gameRoomUserId: Int get() = loginUser?.id ?: 0

/** A fragment's view model of type [T] (ViewModelProvider of the fragment). */
inline fun <reified T : androidx.lifecycle.ViewModel> BaseGameFragment.viewModel(): T =
    androidx.lifecycle.ViewModelProvider(this)[T::class.java]

/** The OK action of a message dialog. */
fun app.dialog2.MessageDialog.setOkListener(block: () -> Unit) {
    onOkClick = { _: android.view.View -> block() }
}

/** Game status changes of the room reach the panel (kind 1: ROOM_GAME_STATUS_CHANGED). */
class GameActionListener(private val fragment: BaseGameFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val cmd = value as? com.prilevio.common.im.cmd.RoomGameCmd ?: return
        fragment.onGameStatusChanged(cmd)
    }
}

/** The command an event carries (the room bus hands the command itself). */
val com.prilevio.common.im.cmd.RoomGameCmd.data get() = this
val com.prilevio.common.im.cmd.RoomUserCmd.data get() = this

/** isDestroy, called as a function by the panels' jobs. */
fun app.ui.BaseFragment.isDestroy(): Boolean = isDestroy

/** The panels' call form of the game view model. */
fun BaseGameFragment.getViewModel() = viewModel

/**
 * Whether the game runs in the room's full-screen (immersive) game mode, which the match panel switches on when its game
 * starts: then the normal seat panel stays hidden. (viewModel.isFullScreen is the screen's size, not this mode.)
 */
val BaseGameFragment.isImmersiveMode: Boolean get() = roomFragment?.fullScreenMode == true

/** Whether [userId] is the owner (creator) of the current room. */
fun app.game.sud.RoomPlayerManager.isRoomOwner(userId: String?): Boolean =
    userId != null && app.room.RoomFragment.roomState?.roomDetail?.creator?.toString() == userId

private val sudReadyUiFlags = java.util.WeakHashMap<app.game.sud.RoomPlayerManager, Boolean>()
private val gameActionListeners = java.util.WeakHashMap<app.game.sud.RoomPlayerManager, Any?>()

/** Set when the game shows its own (SUD) ready screen instead of the room's ready panel. */
var app.game.sud.RoomPlayerManager.useSudReadyUI: Boolean
    get() = sudReadyUiFlags[this] == true
    set(value) {
        sudReadyUiFlags[this] = value
    }

/** The game panel's action callback held by the view model (RoomGameFragment sets ActionDispatcher(this, 28)). */
var app.game.sud.RoomPlayerManager.actionListener: Any?
    get() = gameActionListeners[this]
    set(value) {
        gameActionListeners[this] = value
    }

/** The room's game picture shown in the room's top flipper (RoomGameFragment loads game_url there). */
fun image.ImageLoader.loadImage(url: String?, view: android.widget.ViewFlipper) {
    val imageView = view.getChildAt(0) as? android.widget.ImageView
        ?: android.widget.ImageView(view.context).also { view.addView(it) }
    loadImage(url, imageView)
}

/** Observer form of a callback (ObserverWrapper(2, block): every value of the observed data goes to block). */
class ObserverWrapper<T>(private val kind: Int, private val block: (T) -> Any?) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}

/**
 * The room game panel's status callbacks: kind 0 = ROOM_GAME_STATUS_CHANGED (the command itself),
 * kind 1 = the game's running state changed: the panel is redrawn from the room's current command.
 */
class StatusObserver(private val fragment: BaseGameFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as? com.prilevio.common.im.cmd.RoomGameCmd)?.let { fragment.onGameStatusChanged(it) }
            else -> app.room.RoomFragment.roomState?.gameCmd?.let { fragment.onGameStatusChanged(it) }
        }
    }
}

/** The seated user joins the game (the invite prompt's "start" once a seat is taken). */
fun app.game.sud.RoomPlayerManager.start(userId: Int) {
    appDecorator.notifyAPPCommonSelfIn(true, -1, true, 1)
}

/** The match view is shown again: any game left loaded is torn down first (resetState). */
fun app.game.sud.RoomPlayerManager.prepare() = resetState()
