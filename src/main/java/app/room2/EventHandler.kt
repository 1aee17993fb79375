package app.room2

import android.view.View
import app.room.RoomFragment
import com.prilevio.common.im.cmd.RoomUserCmd
import com.prilevio.common.net.bean.RoomMicCmd

/**
 * Callbacks of the watch-together stage (RoomVideoFragment); [kind] picks the branch: 0 the shared
 * player view is ready (from ChatRoomRtcController.initYoutubePlayer), 1 a user took a seat,
 * 2 the room model changed, 3 the room's video changed.
 */
class EventHandler(
    private val fragment: RoomVideoFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (!fragment.isAdded) return Unit
        val roomId = RoomFragment.roomState?.roomId
        when (kind) {
            0 -> {
                fragment.binding.root.viewTreeObserver.addOnGlobalLayoutListener(PanelLayoutListener(fragment, 0))
                fragment.updateControls()
                fragment.binding.lyPlayerInit.visibility = View.GONE
                fragment.checkVideoInfoStatus(true)
            }
            1 -> if ((p1 as? RoomMicCmd)?.room_id == roomId) fragment.refreshVideoState()
            2 -> if ((p1 as? RoomUserCmd)?.room_id == roomId) fragment.refreshVideoState()
            else -> if ((p1 as? RoomUserCmd)?.room_id == roomId) {
                // The operator picked the video; the controller's own handler may not have set video_host yet.
                fragment.loadVideoPlayUser((p1 as? RoomUserCmd)?.operator?.userId())
                fragment.refreshVideoState()
            }
        }
        return Unit
    }
}
