/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy through create and calls its
 * invokeSuspend straight away. That hands percent, boxed as a Float, to progressCallback once and
 * returns without suspending.
 */
package anim.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands an upload's progress (percent) to its callback, without suspending (CosProgressListener launches it).
 */
public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 progressCallback;
    public final float percent;

    public ProgressCoroutine(Function1 progressCallback, float percent, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        this.progressCallback = progressCallback;
        this.percent = percent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same callback and percent but takes the new continuation.
        return new ProgressCoroutine(progressCallback, percent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProgressCoroutine coroutine = (ProgressCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so the callback is not called.
        ResultKt.throwOnFailure(obj);
        progressCallback.invoke(Float.valueOf(percent));
        return Unit.INSTANCE;
    }
}
