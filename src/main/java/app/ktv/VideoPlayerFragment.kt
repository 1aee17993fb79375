/*
 * Plays one local file, whose path comes from the "localPath" argument, in an ExoPlayer taken from
 * PlayerPool. The player is stopped and released when the view is destroyed.
 */
package app.ktv

import android.view.LayoutInflater
import app.common.PlayerPool
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.BindingFragment
import app.ui.binding.PlayerItemBinding
import util.Logger2
import app.ui.TitleBars

class VideoPlayerFragment : BindingFragment<PlayerItemBinding>() {
    var localPath: String? = null
    var player: ExoPlayer? = null

    override fun initData() {
    }


    override fun initView() {
        val bundle = arguments
        localPath = bundle?.getString("localPath")
        TitleBars.of(this)?.setMode(1)
        player = PlayerPool.get()
        binding.playerView.player = player
        // Set before prepare, so playback starts as soon as the media is ready. With no path, the
        // player is attached to the view but nothing is loaded.
        player?.setPlayWhenReady(true)
        val path = localPath
        if (path != null) {
            Logger2.d("localPath:" + path)
            val item = MediaItem.fromUri(path)
            player?.setMediaItem(item)
            player?.prepare()
        }
    }


    override fun createBinding(inflater: LayoutInflater): PlayerItemBinding {
        return PlayerItemBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
    }

}
