package util;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * View listeners whose handler is a suspend block, run in a new coroutine on the main thread for
 * each event (as Anko's coroutine listeners). Handlers take the coroutine scope first and the
 * continuation last, the shape of a Kotlin suspend lambda.
 */
public final class ViewCoroutines {

    private ViewCoroutines() {
    }

    private static void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }

    /** Runs the handler with the view on each click. */
    public static void onClick(View view,
            Function3<? super CoroutineScope, ? super View, ? super Continuation<? super Unit>, ?> handler) {
        view.setOnClickListener(v -> launch((scope, continuation) -> handler.invoke(scope, v, continuation)));
    }

    /** Runs the handler with the view and event on each touch; the touch is not consumed. */
    public static void onTouch(View view,
            Function4<? super CoroutineScope, ? super View, ? super MotionEvent, ? super Continuation<? super Unit>, ?> handler) {
        view.setOnTouchListener((v, event) -> {
            launch((scope, continuation) -> handler.invoke(scope, v, event, continuation));
            return false;
        });
    }

    /** Runs the handler with the view, action id and key event on each editor action; not consumed. */
    public static void onEditorAction(TextView view,
            Function5<? super CoroutineScope, ? super TextView, ? super Integer, ? super KeyEvent, ? super Continuation<? super Unit>, ?> handler) {
        view.setOnEditorActionListener((v, actionId, event) -> {
            launch((scope, continuation) -> handler.invoke(scope, v, actionId, event, continuation));
            return false;
        });
    }

    /** The same, for a handler written as a Kotlin suspend function type (a Function5 in the class file). */
    @SuppressWarnings("unchecked")
    public static void onEditorAction(TextView view, Object handler) {
        onEditorAction(view, (Function5<? super CoroutineScope, ? super TextView, ? super Integer, ? super KeyEvent, ? super Continuation<? super Unit>, ?>) handler);
    }
}
