package anim.player

import app.level.PropPurchaseHandler
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import util.Logger2

/**
 * The coroutine bodies AnimPlayer and DispatchingAnimListener launch: the download of an animation that is not cached
 * yet, and the hand-over of each player callback to the wrapped listener.
 */
object AnimCoroutines {

    /**
     * Downloads the url into the animation cache (blocking, on the caller's scope); on success the path is stored
     * for the url and the file is played on the main thread. A failed download is only logged.
     */
    @JvmStatic
    fun downloadAndPlay(url: String, player: AnimPlayer, animView: AnimView, listener: IAnimListener): suspend CoroutineScope.() -> Unit = {
        MediaLoader.downloadFile(url, AnimPlayer.cacheDir, AnimPlayer.toSafeFileName(url), { path: Any? ->
            CoroutineLauncher.launch { PropPurchaseHandler(url, player, animView, listener, 2).invoke(path) }
            Unit
        }, { error: Any? ->
            Logger2.error(error)
            Unit
        })
    }
}
