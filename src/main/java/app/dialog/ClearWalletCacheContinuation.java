package app.dialog;

import La.Lazy;
import La.Unit;

import Pa.Continuation2;

import Qa.CoroutineSingletons;

import Ra.SuspendLambda;

import Ya.Function2;

import app.chat.LoginManager;
import app.event.AppEvent;

import common.EventCenter;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends AppEvent 9 once, with no suspension point.
 */
public final class ClearWalletCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearWalletCacheContinuation(2, continuation);
    }

    @Override // Ya.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance so no state is shared between runs.
        ClearWalletCacheContinuation continuation = (ClearWalletCacheContinuation) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure before the event is sent.
        ResultKt.F(obj);
        Lazy lazy = LoginManager.instanceLazy;
        EventCenter.getInstance().send(new AppEvent(9));
        return Unit.a;
    }

    public ClearWalletCacheContinuation(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }
}
