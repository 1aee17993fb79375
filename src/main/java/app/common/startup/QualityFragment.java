/*
 * Drives HomeDelayRefresh1s through a one-label suspend state machine. Label 0 records progress as
 * 1 and passes this object along as the continuation. If the call suspends, the marker goes back
 * to the launcher, and the resume re-enters case 1 only to check the result.
 */
package app.common.startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block OrderPaymentCallback launches on the presenter's lifecycle scope when creating the order failed (kind 2):
 * after one second the presenter refreshes its data (HomeDelayRefresh1s, then MainFragment.refreshData).
 */
public final class QualityFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment presenter;
    /**
     * Valid labels are 0, before the call, and 1, after it. Anything else means a resume without
     * invoke and throws.
     */
    public int label;

    public QualityFragment(MainFragment presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QualityFragment(presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-CoroutineScope first argument fails this cast.
        return ((QualityFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Updating the label first stops a resumed run from reaching HomeDelayRefresh1s
                // again.
                label = 1;
                if (new HomeDelayRefresh1s(presenter).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Cancellation or another failure delivered on resume is rethrown instead of being
                // ignored.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
