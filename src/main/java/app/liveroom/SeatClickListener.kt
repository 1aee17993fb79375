package app.liveroom

import android.view.View
import app.room.RoomFragment
import com.prilevio.common.net.bean.RoomMicCmd
import util.DebouncingClickListener

/**
 * Tap on a mic seat. [kind] 0: an occupied seat opens its user's card. 1: an empty seat asks to take
 * it; a locked seat is only taken by the room's creator or an admin.
 */
class SeatClickListener(
    private val mic: RoomMicCmd,
    private val controller: RoomMicSeatController,
    private val kind: Int,
) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        when (kind) {
            0 -> controller.getRoomFragment()?.showUserCard(mic.user?.userId())
            else -> {
                if (mic.isLockMic() && RoomFragment.roomState?.isCreatorOrAdmin() != true) return
                controller.showConfirmDialog(mic.seat_number)
            }
        }
    }
}
