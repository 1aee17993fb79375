package app.liveroom

import app.ktv.game.KtvActionRunnable
import app.room.RoomFragment

/**
 * Runs once the microphone permission is granted for taking a seat: applies for seat [seat] (0 takes
 * the first empty one), then runs [onDone] and the KTV action that asked for the seat.
 */
class RecordPermissionTask(
    private val controller: RoomMicSeatController,
    private val seat: Int,
    private val onDone: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val ktvAction: KtvActionRunnable?,
) : () -> Unit {
    override fun invoke() {
        val fragment = controller.getRoomFragment() ?: return
        controller.mode = seat
        RoomFragment.applyMic(fragment)
        onDone?.invoke()
        ktvAction?.invoke()
    }
}
