/*
 * VAP player listener for one gift animation of a GiftAnimController. When the video starts it
 * starts the controller's countdown for the gift and then calls onComboStart. A failure or
 * destruction of the video clears the controller's animating flag and calls finishCombo.
 * Completion and per-frame renders do nothing, so the end of the animation is handled on destroy.
 */
package app.gift;

import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import kotlin.jvm.functions.Function1;
import text.StringFormat;
import util.Logger2;

public final class GiftAnimListener implements IAnimListener {
    public final GiftAnimController owner;
    public final RoomGiftCmd gift;

    public GiftAnimListener(GiftAnimController owner, RoomGiftCmd gift) {
        this.owner = owner;
        this.gift = gift;
    }


    @Override
    public final void onFailed(int code, String msg) {
        GiftAnimController owner = this.owner;
        // animating is cleared before finishCombo runs, so finishCombo sees the controller as no
        // longer animating.
        owner.animating = false;
        owner.finishCombo();
    }

    @Override
    public final void onVideoDestroy() {
        Logger2.i(StringFormat.formatOne("VapHelper onFinished:", this.gift.getGift_svga()));
        GiftAnimController owner = this.owner;
        owner.animating = false;
        owner.finishCombo();
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig animConfig) {
        return IAnimListener.DefaultImpls.onVideoConfigReady(this, animConfig);
    }

    @Override
    public final void onVideoRender(int frameIndex, AnimConfig animConfig) {
    }

    @Override
    public final void onVideoStart() {
        GiftAnimController owner = this.owner;
        RoomGiftCmd gift = this.gift;
        // The countdown is started before the combo-start callback is invoked.
        GiftAnimController.startCountdown(owner, gift);
        Function1 function1 = owner.onComboStart;
        if (function1 != null) {
            function1.invoke(gift);
        }
    }
}
