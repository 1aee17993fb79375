/*
 * Touch handler for one chat message row, run as a four-argument suspend lambda taking scope,
 * view, event and continuation. Each touch records the row's message on the adapter as its current
 * message, then passes the event to the adapter's lazily built gesture detector. Because the
 * message is set before the detector sees the event, gesture callbacks on the adapter can tell
 * which message was touched.
 */
package app.chatroom.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class GestureTouchCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final TUIMessageInterface $message;
    public final ChatMessageAdapter $owner;
    public MotionEvent event;

    public GestureTouchCoroutine(ChatMessageAdapter chatMessageAdapter, TUIMessageInterface tUIMessageInterface, Continuation continuation2) {
        super(4, continuation2);
        this.$owner = chatMessageAdapter;
        this.$message = tUIMessageInterface;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        View view = (View) obj2;
        MotionEvent motionEvent = (MotionEvent) obj3;
        Continuation continuation2 = (Continuation) obj4;
        ChatMessageAdapter chatMessageAdapter = this.$owner;
        TUIMessageInterface tUIMessageInterface = this.$message;
        // Each call builds a fresh instance bound to the same adapter and message, gives it the
        // event, and runs its body at once without suspending. The scope and view arguments are
        // not used.
        GestureTouchCoroutine gestureTouchCoroutine = new GestureTouchCoroutine(chatMessageAdapter, tUIMessageInterface, continuation2);
        gestureTouchCoroutine.event = motionEvent;
        Unit unit = Unit.INSTANCE;
        gestureTouchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MotionEvent motionEvent = this.event;
        TUIMessageInterface tUIMessageInterface = this.$message;
        ChatMessageAdapter chatMessageAdapter = this.$owner;
        chatMessageAdapter.currentMessage = tUIMessageInterface;
        ((GestureDetector) chatMessageAdapter.lazyLoader.getValue()).onTouchEvent(motionEvent);
        return Unit.INSTANCE;
    }
}
