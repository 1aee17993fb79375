package app.room2

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/** Player events of the shared YouTube player shown on the stage: an error shows on the stage. */
class VideoPlayerListener(private val fragment: RoomVideoFragment) : AbstractYouTubePlayerListener() {
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        if (fragment.isAdded) fragment.showError(error)
    }
}

/** The stage keeps the player inline: a full-screen request is left at once. */
class VideoFullscreenListener : FullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        exitFullscreen()
    }

    override fun onExitFullscreen() {}
}
