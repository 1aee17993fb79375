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

    @JvmStatic
    fun onFailed(target: IAnimListener, errorType: Int, errorMsg: String?): suspend CoroutineScope.() -> Unit = {
        target.onFailed(errorType, errorMsg)
    }

    @JvmStatic
    fun onVideoComplete(target: IAnimListener): suspend CoroutineScope.() -> Unit = { target.onVideoComplete() }

    @JvmStatic
    fun onVideoDestroy(target: IAnimListener): suspend CoroutineScope.() -> Unit = { target.onVideoDestroy() }

    @JvmStatic
    fun onVideoRender(target: IAnimListener, frameIndex: Int, animConfig: AnimConfig?): suspend CoroutineScope.() -> Unit = {
        target.onVideoRender(frameIndex, animConfig)
    }

    @JvmStatic
    fun onVideoStart(target: IAnimListener): suspend CoroutineScope.() -> Unit = { target.onVideoStart() }

    /** Hands an upload's progress (percent) to the callback. */
    @JvmStatic
    fun progress(callback: Function1<Any?, Any?>, percent: Float): suspend CoroutineScope.() -> Unit = {
        callback.invoke(percent)
    }
}
