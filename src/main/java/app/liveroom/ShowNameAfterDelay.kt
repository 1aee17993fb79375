/*
 * After twelve seconds, sets lastMicSeat to 2 and pauses the YouTube video. If a video fragment
 * exists, it shows the name label and header with the creator text, and non-hosts also get
 * isMask(false).
 */
package app.liveroom

import android.view.View
import com.prilevio.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun showNameAfterDelay(
    room: ChatRoomRtcController
) {
    delay(12000L)
    room.lastMicSeat = 2
    room.pauseYoutubeVideo()
    // With no chat room or fragment, the UI steps are skipped but the seat and pause steps still
    // run.
    room.getChatRoom()?.getVideoFragment()?.run {
        val binding = binding
        binding.tvName.visibility = View.VISIBLE
        binding.ivHeader.visibility = View.VISIBLE
        binding.tvName.setText(R.string.creator)
    }
    if (!room.isVideoHost) {
        room.getChatRoom()?.getVideoFragment()?.isMask(false)
    }
}

/** Runs [showNameAfterDelay] as the body of a launched coroutine; [completion] is not used. */
class ShowNameAfterDelay(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = showNameAfterDelay(room)
}
