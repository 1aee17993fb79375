package tips

import android.view.View
import app.liveroom.RoomMicSeatController
import app.room.RoomActionHandler

/**
 * OK of a room tip dialog. [kind] 10: the microphone permission was refused; opens the app's
 * settings page (RoomActionHandler 16) so it can be granted there.
 */
class TipDialogAction(private val controller: RoomMicSeatController, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.getRoomFragment()?.let { RoomActionHandler(16, it).invoke(view) }
    }
}
