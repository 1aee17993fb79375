/*
 * VAP player listener for one item of a RideAnimQueue. When the video starts it calls the queue's
 * onStart with the item. A failure or destruction of the video calls finishCurrent, which frees
 * the queue for its next item. Completion only logs, so the item counts as done once the video is
 * destroyed.
 */
package app.gift;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import kotlin.jvm.functions.Function1;
import util.Logger2;
import strings.StringBuilderUtils;

public final class VapListener implements IAnimListener {
    public final RideAnimQueue owner;
    public final AnimData data;

    public VapListener(RideAnimQueue owner, AnimData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig animConfig) {
        // The config check defers to the interface's default implementation.
        return IAnimListener.DefaultImpls.onVideoConfigReady(this, animConfig);
    }

    @Override
    public final void onFailed(int errorType, String errorMsg) {
        Logger2.d(StringBuilderUtils.wrap(errorType, "VapHelper playFromURL onFailed errorType:", "|errorMsg:", errorMsg));
        this.owner.finishCurrent(this.data);
    }

    @Override
    public final void onVideoComplete() {
        // Nothing is released here; the queue stays busy until onVideoDestroy or onFailed.
        Logger2.d("VapHelper playFromURL onVideoComplete");
    }

    @Override
    public final void onVideoDestroy() {
        Logger2.d("VapHelper playFromURL onVideoDestroy");
        this.owner.finishCurrent(this.data);
    }

    @Override
    public final void onVideoRender(int frameIndex, AnimConfig animConfig) {
    }

    @Override
    public final void onVideoStart() {
        Function1 function1 = this.owner.onStart;
        if (function1 != null) {
            function1.invoke(this.data);
        }
    }
}
