package app.room2

import android.view.View
import util.DebouncingClickListener
import util.ResourceUtils

/**
 * The click listeners of the watch-together stage (RoomVideoFragment); [kind] picks the control:
 * 0 host avatar, 1 close the video settings, 2 close the error, 3 the stage (volume panel),
 * 4 sound on/off, 5/6 volume down/up, 7 video settings, 8 play the entered url, 9 paste, 10 clear
 * the url, 11 close the video mode.
 */
class VideoStageClickListener(
    private val fragment: RoomVideoFragment,
    private val kind: Int,
) : DebouncingClickListener() {

    override fun onDebouncingClick(view: View) {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.chatRoom?.showUserCard(fragment.user?.userId())
            1 -> binding.lyVideoSet.visibility = View.GONE
            2 -> binding.lyError.visibility = View.GONE
            3 -> {
                binding.lyVolSet.visibility = View.VISIBLE
                binding.lyVolume.alpha = 1f
                binding.lyVolume.visibility = View.VISIBLE
                fragment.restartProgressJob()
            }
            4 -> {
                view.isSelected = !view.isSelected
                fragment.setMute(view.isSelected)
            }
            5 -> fragment.setVolume((fragment.audioManager.getStreamVolume(3) - 1).coerceAtLeast(0))
            6 -> fragment.setVolume((fragment.audioManager.getStreamVolume(3) + 1).coerceAtMost(fragment.audioManager.getStreamMaxVolume(3)))
            7 -> fragment.updateVideoSetVisibility()
            8 -> {
                val url = binding.etUrl.text?.toString()?.trim()
                if (!url.isNullOrEmpty()) fragment.loadVideo(url)
            }
            9 -> binding.etUrl.setText(ResourceUtils.getClipboardText())
            10 -> binding.etUrl.setText("")
            else -> fragment.closeVideoMode { fragment.chatRoom?.closeCurrentMode(null) }
        }
    }
}
