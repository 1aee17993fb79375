/*
 * A coroutine body that takes no input and sends `AppEvent(9)` through the shared `EventCenter`.
 * `WalletActionLambda` launches it on a main scope after a successful prop purchase. `invoke`
 * builds a fresh instance through `create` and runs `invokeSuspend` directly. The body never
 * suspends, so the result is always `Unit`.
 */
package app.dialog;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.chat.LoginManager;
import app.event.AppEvent;

import common.EventCenter;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ClearWalletCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with arity 2, so one launched instance never shares
        // state with another.
        return new ClearWalletCacheContinuation(2, continuation);
    }

    @Override // Ya.Function2
    public final Object invoke(Object obj, Object obj2) {
        ClearWalletCacheContinuation continuation = (ClearWalletCacheContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before the event is sent.
        ResultKt.throwOnFailure(obj);
        Lazy lazy = LoginManager.lazyInstance;
        EventCenter.getInstance().send(new AppEvent(9));
        return Unit.INSTANCE;
    }

    public ClearWalletCacheContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
