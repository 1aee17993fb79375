/*
 * SVGA playback callbacks shared by two owners, selected by kind. Kind 0 serves RideAnimQueue:
 * onCompleted passes the AnimData to the queue's onStart, and a finish or an error hands the item
 * to finishCurrent. Any other kind serves GiftAnimController with a RoomGiftCmd: onCompleted
 * starts the gift's countdown and then onComboStart, while a finish or an error clears animating
 * and calls finishCombo.
 */
package app.gift;

import android.widget.ImageView;

import com.prilevio.common.im.cmd.RoomGiftCmd;

import app.svga.SvgaResource;
import kotlin.jvm.functions.Function1;
import player.SvgaPlayCallback;
import text.StringFormat;
import util.Logger2;

public final class SvgaCallback extends SvgaPlayCallback {
    public final int kind;
    public final Object target;
    public final Object data;

    public SvgaCallback(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    private final void reset() {
    }

    @Override
    public final void onFinished() {
        Object obj = this.target;
        Object payload = this.data;
        switch (this.kind) {
            case 0:
                Logger2.d("SvgaHelper playFromURL onFinished");
                RideAnimQueue rideAnimQueue = (RideAnimQueue) obj;
                ImageView imageView = rideAnimQueue.imageView;
                // The ImageView is emptied before finishCurrent, so the last frame is not left
                // showing.
                imageView.setImageDrawable(null);
                rideAnimQueue.finishCurrent((AnimData) payload);
                return;
            default:
                Logger2.d(StringFormat.formatOne("SvgaHelper onFinished:", ((RoomGiftCmd) payload).getGift_svga()));
                GiftAnimController giftAnimController = (GiftAnimController) obj;
                // Only a finish clears the gift icon; onError leaves whatever the icon currently
                // shows.
                giftAnimController.giftIcon.setImageDrawable(null);
                giftAnimController.animating = false;
                giftAnimController.finishCombo();
                return;
        }
    }

    @Override
    public final void onError() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Logger2.d("SvgaHelper playFromURL onError");
                ((RideAnimQueue) obj).finishCurrent((AnimData) this.data);
                return;
            default:
                GiftAnimController giftAnimController = (GiftAnimController) obj;
                giftAnimController.animating = false;
                giftAnimController.finishCombo();
                return;
        }
    }

    @Override
    public final void onPause() {
        // A pause only logs. playing and animating are left set, so the queue or controller keeps
        // waiting.
        switch (this.kind) {
            case 0:
                Logger2.d("SvgaHelper playFromURL onPause");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCompleted(SvgaResource svgaResource) {
        // Receiving the loaded resource is treated as the start of playback, so the start
        // callbacks run here rather than on finish.
        switch (this.kind) {
            case 0:
                Function1 function1 = ((RideAnimQueue) this.target).onStart;
                if (function1 != null) {
                    function1.invoke((AnimData) this.data);
                    return;
                }
                return;
            default:
                GiftAnimController giftAnimController = (GiftAnimController) this.target;
                RoomGiftCmd roomGiftCmd = (RoomGiftCmd) this.data;
                GiftAnimController.startCountdown(giftAnimController, roomGiftCmd);
                Function1 onComboStart = giftAnimController.onComboStart;
                if (onComboStart != null) {
                    onComboStart.invoke(roomGiftCmd);
                    return;
                }
                return;
        }
    }
}
