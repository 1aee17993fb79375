package app.liveroom

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun showNameAfterDelay(
    room: ChatRoomRtcController
) {
    // Twelve-second wait; everything below runs only if not cancelled first.
    delay(12000L)
    room.lastMicSeat = 2
    room.pauseYoutubeVideo()
    room.getChatRoom()?.getVideoFragment()?.run {
        val binding = getBinding()
        binding.tvName.visibility = View.VISIBLE
        binding.ivHeader.visibility = View.VISIBLE
        binding.tvName.setText(R.string.creator)
    }
    // Non-hosts also get the video mask removed; hosts keep theirs unchanged.
    if (!room.isVideoHost) {
        room.getChatRoom()?.getVideoFragment()?.isMask(false)
    }
}
