package app.room2

import net.ellazo.ResponseCallbacks

/**
 * Callbacks of the "close video mode" request (RoomVideoFragment.closeVideoMode): kind 0 sets up
 * the request, kind 1 runs [action] once the room left the video model.
 */
class VideoModeCallback(
    private val fragment: RoomVideoFragment,
    private val action: () -> Unit,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (p1 as ResponseCallbacks).onSuccess = VideoModeCallback(fragment, action, 1)
            else -> action()
        }
        return Unit
    }
}
