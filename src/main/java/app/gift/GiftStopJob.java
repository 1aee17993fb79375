/*
 * Coroutine body that stops the current gift's presentation. It marks the gift's queue inactive,
 * clears the gift image, stops the MP4 view and cancels the countdown timer. As with the other
 * SuspendLambda tasks, invoke creates a fresh instance bound to the same controller and runs it to
 * completion without suspending.
 */
package app.gift;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import image.ImageLoader;

import com.prilevio.common.im.cmd.RoomGiftCmd;

import kotlin.ResultKt;

import java.util.Timer;

import kotlinx.coroutines.CoroutineScope;

public final class GiftStopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftAnimController controller;

    public GiftStopJob(GiftAnimController giftAnimController, Continuation continuation) {
        super(2, continuation);
        this.controller = giftAnimController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GiftStopJob(this.controller, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftStopJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GiftAnimController giftAnimController = this.controller;
        RoomGiftCmd roomGiftCmd = giftAnimController.currentGift;
        if (roomGiftCmd != null) {
            GiftQueue findQueueItem = giftAnimController.findQueueItem(roomGiftCmd.id());
            if (findQueueItem != null) {
                // An inactive queue makes startCombo skip the full animation for further hits of
                // this gift and pass them to onGiftReady instead.
                findQueueItem.active = false;
            }
        }
        // The image and MP4 view are stopped even when no gift is current.
        ImageLoader.clear(giftAnimController.giftIcon);
        giftAnimController.animView.stopPlay();
        Timer timer = giftAnimController.countdownTimer;
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the next countdown relies on the new
            // Timer that startCountdown creates.
            timer.cancel();
        }
        return Unit.INSTANCE;
    }
}
