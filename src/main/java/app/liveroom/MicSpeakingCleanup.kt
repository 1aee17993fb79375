/*
 * After a five-second wait, removes one user's speaking indicator: it stops and empties the ripple
 * animation, clears the image in icon7, hides icon8, drops the uid from speakingUsers, refreshes
 * that user in the mic adapter and posts a mic-speaking event.
 */
package app.liveroom

import android.view.View
import topic.bus.EventBus2
import app.ui.binding.ProfileHeaderBinding
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun micSpeakingCleanup(
    view: ProfileHeaderBinding?,
    room: ChatRoomRtcController,
    uid: Int?,
) {
    delay(5000)
    // Each view step is skipped when the binding is null, but the room cleanup and the event still
    // run.
    view?.rippleView?.let {
        it.running = false
        it.rippleList.clear()
    }
    view?.icon7?.let { ImageLoader.clear(it) }
    view?.icon7?.setImageDrawable(null)
    view?.icon8?.visibility = View.GONE
    room.speakingUsers.remove(uid)
    room.getChatRoom()?.getMicAdapter()?.refreshUser(uid)
    EventBus2.post(0L, "CHAT_ROOM_MIC_SPEAKING")
}

/** Runs [micSpeakingCleanup] as the body of a launched coroutine; [completion] is not used. */
class MicSpeakingCleanup(
    private val view: ProfileHeaderBinding?,
    private val room: ChatRoomRtcController,
    private val uid: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = micSpeakingCleanup(view, room, uid)
}
