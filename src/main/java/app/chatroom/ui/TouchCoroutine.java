/*
 * Each touch event goes through invoke, which makes a fresh instance of the same variant, runs its
 * body straight away without suspending, and returns Unit. The body truncates the event's x and y
 * to ints and stores them as popupX and popupY, so later readers see the position of the last
 * event handled. The scope and view arguments are ignored.
 */
package app.chatroom.ui;

import android.view.MotionEvent;
import android.view.View;

import app.room2.RoomChatFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Touch callback that records where the finger went down so a popup can be placed there. Variant 0
 * writes into the adapter's fragment; any other value writes into a RoomChatFragment directly.
 * The owner type must match the variant, or the cast fails.
 */
public final class TouchCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public MotionEvent event;
    /**
     * Holds either a ChatMessageAdapter or a RoomChatFragment. Only the variant says which, so the
     * field is typed Object and cast where it is used.
     */
    public final Object this$0;

    public TouchCoroutine(Object obj, Continuation continuation2, int i) {
        // The arity of 4 passed to the superclass matches the four invoke arguments: scope, view,
        // event and continuation.
        super(4, continuation2);
        this.variant = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        View view = (View) obj2;
        MotionEvent motionEvent = (MotionEvent) obj3;
        Continuation continuation2 = (Continuation) obj4;
        switch (i) {
            case 0:
                // The new instance receives the caller's continuation, not the one this instance
                // was built with.
                TouchCoroutine touchCoroutine = new TouchCoroutine((ChatMessageAdapter) this.this$0, continuation2, 0);
                touchCoroutine.event = motionEvent;
                Unit unit = Unit.INSTANCE;
                touchCoroutine.invokeSuspend(unit);
                return unit;
        }
        Object obj5 = this.this$0;
        MotionEvent motionEvent2 = motionEvent;
        TouchCoroutine touchCoroutine2 = new TouchCoroutine((RoomChatFragment) obj5, continuation2, 1);
        touchCoroutine2.event = motionEvent2;
        Unit unit2 = Unit.INSTANCE;
        touchCoroutine2.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The cast drops the fraction, so an x of 120.7 becomes 120. For the adapter
                // variant, the coordinates land on the fragment the adapter holds.
                int x = (int) this.event.getX();
                ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) this.this$0;
                chatMessageAdapter.fragment.popupX = x;
                chatMessageAdapter.fragment.popupY = (int) this.event.getY();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The fragment variant writes straight into the fragment's own fields.
                RoomChatFragment roomMessageFragment = (RoomChatFragment) this.this$0;
                roomMessageFragment.popupX = (int) this.event.getX();
                roomMessageFragment.popupY = (int) this.event.getY();
                return unit;
        }
    }
}
