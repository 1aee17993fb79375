/*
 * Wraps an IAnimListener so each player callback is logged and then passed to the wrapped listener
 * inside a coroutine launched on a newly created scope. Config-ready events are the exception:
 * they are answered by the interface's default implementation.
 */
package anim.player;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import util.Logger2;
import strings.StringBuilderUtils;

// Forwards the player callbacks to the wrapped listener through launched coroutines.
public final class DispatchingAnimListener implements IAnimListener {
    public final IAnimListener target;

    public DispatchingAnimListener(IAnimListener target) {
        this.target = target;
    }

    @Override
    public final void onFailed(int errorType, String errorMsg) {
        // The error type and the message are both logged before the coroutine that informs the
        // wrapped listener is launched.
        Logger2.log(StringBuilderUtils.wrap(errorType, "errorType:", "|errorMsg:", errorMsg));
        CoroutineScope scope = CoroutineLauncher.newScope();
        CoroutineLauncher.launch(3, null, AnimCallbacks.onFailed(target, errorType, errorMsg), scope);
    }

    @Override
    public final void onVideoComplete() {
        Logger2.log("onVideoComplete");
        CoroutineScope scope = CoroutineLauncher.newScope();
        CoroutineLauncher.launch(3, null, AnimCallbacks.onVideoComplete(target), scope);
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig animConfig) {
        // Answered by the interface's default implementation, called with this wrapper, so
        // target's own onVideoConfigReady is not called and the result returns synchronously.
        return IAnimListener.DefaultImpls.onVideoConfigReady(this, animConfig);
    }

    @Override
    public final void onVideoDestroy() {
        Logger2.log("onVideoDestroy");
        CoroutineScope scope = CoroutineLauncher.newScope();
        CoroutineLauncher.launch(3, null, AnimCallbacks.onVideoDestroy(target), scope);
    }

    @Override
    public final void onVideoRender(int frameIndex, AnimConfig animConfig) {
        // Unlike the other callbacks, this one logs nothing, and it launches one coroutine for
        // every call.
        CoroutineScope scope = CoroutineLauncher.newScope();
        CoroutineLauncher.launch(3, null, AnimCallbacks.onVideoRender(target, frameIndex, animConfig), scope);
    }

    @Override
    public final void onVideoStart() {
        Logger2.log("onVideoStart");
        CoroutineScope scope = CoroutineLauncher.newScope();
        CoroutineLauncher.launch(3, null, AnimCallbacks.onVideoStart(target), scope);
    }
}
