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

/** The game view model, under the name the match panel uses; the room's one is its game panel's. */
val BaseGameFragment.gameViewModel get() = viewModel
val app.room.RoomFragment.gameViewModel get() = getRoomGameFragment()?.viewModel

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

/** isDestroy, called as a function by the panels' jobs. */
fun app.ui.BaseFragment.isDestroy(): Boolean = isDestroy
