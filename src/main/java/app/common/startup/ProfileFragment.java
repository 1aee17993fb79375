/*
 * Wraps HomeDelayRefresh2s.invoke in a single-step suspend state machine. On the first entry,
 * label moves from 0 to 1 and this object becomes the callee's continuation. A suspension is
 * passed up unchanged, and the later resume only checks the result before finishing with Unit.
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
 * The block OrderPaymentCallback launches on the presenter's lifecycle scope when submitting the Google purchase proof failed (the default kind):
 * after two seconds the presenter refreshes its data (HomeDelayRefresh2s, then MainFragment.refreshData).
 */
public final class ProfileFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment presenter;
    /**
     * The label tracks progress: 0 means fresh and 1 means the refresh has been called. Any other
     * value is rejected.
     */
    public int label;

    public ProfileFragment(MainFragment presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileFragment(presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument to CoroutineScope throws if a caller passes anything else.
        return ((ProfileFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Moving the label first keeps a resume from calling HomeDelayRefresh2s a second
                // time.
                label = 1;
                if (new HomeDelayRefresh2s(presenter).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // If the presenter's scope was cancelled while waiting, that failure surfaces
                // here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
