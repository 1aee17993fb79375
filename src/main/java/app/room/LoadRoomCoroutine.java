/*
 * Refreshes a RoomFragment's room info, with updateRoomInfoVisibility run first and loadRoomInfo
 * second. The body never suspends; both invoke forms complete it in one call and return Unit.
 */
package app.room;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LoadRoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadRoomCoroutine(RoomFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public LoadRoomCoroutine(RoomFragment fragment) {
        this(fragment, null);
    }

    /** The body, run at once by a caller already on the main thread (LoadRoomDetailJob). */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is dropped; each new instance keeps only the fragment.
        return (Continuation)(new LoadRoomCoroutine(this.fragment, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a fresh copy from create, not this instance; p1 must be a CoroutineScope or null,
        // or the cast throws.
        LoadRoomCoroutine coroutine = (LoadRoomCoroutine)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RoomFragment fragment = this.fragment;
        fragment.updateRoomInfoVisibility();
        fragment.loadRoomInfo();
        return Unit.INSTANCE;
    }

    public final RoomFragment fragment;
}
