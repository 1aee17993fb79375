package app.common.startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block OrderPaymentCallback launches on the presenter's lifecycle scope when submitting the Google purchase proof failed (the default kind).
 * OrderPaymentCallback has already logged the failure; what else the step did is not known here, so it ends there.
 */
public final class ProfileFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment presenter;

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
        return ((ProfileFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
