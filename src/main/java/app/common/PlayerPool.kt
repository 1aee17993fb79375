package app.common

import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.Utils

/** Hands out the video players of the KTV screens; each taker releases its player when done. */
object PlayerPool {
    @JvmStatic
    fun get(): ExoPlayer = ExoPlayer.Builder(Utils.getApp()).build()
}
