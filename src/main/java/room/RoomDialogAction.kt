package room

import android.view.View
import app.room.RoomFragment
import app.room.game.BaseGameFragment

/**
 * OK of a game panel's dialog. [kind] 3: the game-mode tip after taking a game seat asks the user to go up the
 * mic; OK takes a mic seat of the room (RoomFragment.applyMic).
 */
class RoomDialogAction(private val fragment: BaseGameFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val room = fragment.roomFragment ?: return
        RoomFragment.applyMic(room)
    }
}
