/*
 * Coroutine body that reports the controller's current combo gift and its remaining countdown
 * seconds to the onComboCount callback. create and invoke follow the SuspendLambda pattern: each
 * invoke builds a fresh instance bound to the same controller, then runs invokeSuspend once, which
 * completes without suspending.
 */
package app.gift;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import com.prilevio.common.im.cmd.RoomGiftCmd;

import kotlinx.coroutines.CoroutineScope;

public final class GiftComboNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftAnimController controller;

    public GiftComboNotifier(GiftAnimController giftAnimController, Continuation continuation) {
        super(2, continuation);
        this.controller = giftAnimController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GiftComboNotifier(this.controller, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftComboNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any controller state is read.
        ResultKt.throwOnFailure(obj);
        GiftAnimController giftAnimController = this.controller;
        RoomGiftCmd roomGiftCmd = giftAnimController.currentGift;
        // Nothing is reported when no gift is current or no callback is set. With 7 seconds left,
        // the callback receives the gift and a boxed 7.
        if (roomGiftCmd != null) {
            Function2 function2 = giftAnimController.onComboCount;
            if (function2 != null) {
                function2.invoke(roomGiftCmd, new Integer(giftAnimController.remainingSeconds));
            }
        }
        return Unit.INSTANCE;
    }
}
