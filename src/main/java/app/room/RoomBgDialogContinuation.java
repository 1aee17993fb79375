/*
 * Runs a coroutine body that shows a timeout message dialog over a RoomMicFragment. invoke builds
 * a fresh instance through create and runs invokeSuspend on it at once. invokeSuspend never
 * suspends. It builds a MessageDialog with the timed-out text, a custom OK colour, background and
 * "reselect" label, wires its OK click and dismiss actions, and shows it.
 */
package app.room;

import android.content.Context;

import com.prilevio.app.R;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.dialog2.MessageDialog;
import app.level.ActionDispatcher2;
import util.ResourceUtils;

public final class RoomBgDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomMicFragment fragment;

    public RoomBgDialogContinuation(RoomMicFragment roomMicFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = roomMicFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets its own instance bound to the same fragment and the new
        // continuation.
        return new RoomBgDialogContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here and is not kept; the body needs nothing from it.
        RoomBgDialogContinuation roomBgDialogContinuation = (RoomBgDialogContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        roomBgDialogContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any UI is touched.
        ResultKt.throwOnFailure(obj);
        RoomMicFragment roomMicFragment = this.fragment;
        // Throws NullPointerException if the fragment reference is null.
        roomMicFragment.getClass();
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // dialog is only built while attached.
        Context requireContext = roomMicFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        MessageDialog messageDialog = new MessageDialog(requireContext);
        messageDialog.setMessage(ResourceUtils.getString(R.string.text_timed_out, null));
        messageDialog.okTextColor = R.color.color_001022;
        messageDialog.okBgResId = R.drawable.corners_27ffc459_starmade;
        messageDialog.setOkText(ResourceUtils.getString(R.string.text_reselect, null));
        // OK runs RoomBgHandler kind 1, which opens the nobility screen with this fragment's
        // context.
        messageDialog.onOkClick = new RoomBgHandler(roomMicFragment, 1);
        messageDialog.onDismiss = (Function0) new ActionDispatcher2(roomMicFragment, 9);
        messageDialog.show();
        // Completes synchronously, returning Unit rather than the suspended marker.
        return Unit.INSTANCE;
    }
}
