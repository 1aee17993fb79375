/*
 * Each function captures the arguments of one player callback and returns a suspending block.
 * Creating the block calls nothing; only when a scope launches it does it call the same method on
 * target with the captured values.
 */
package anim.player

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies that hand each animation-player callback to the wrapped listener (DispatchingAnimListener).
 */
object AnimCallbacks {

    /**
     * errorMsg is handed on as received, null included.
     */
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
}
