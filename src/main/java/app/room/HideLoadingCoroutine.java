/*
 * Ends a UserSelectFragment operation on the main thread: it hides the loading view, shows a
 * string resource as a toast, then goes back. The body never suspends, so both invoke forms run it
 * straight through and return Unit.
 */
package app.room;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.BaseFragment;
import kotlinx.coroutines.CoroutineScope;
import util.ResourceUtils;
import util.JsonUtils;

public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public HideLoadingCoroutine(UserSelectFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public HideLoadingCoroutine(UserSelectFragment fragment) {
        this(fragment, null);
    }

    /** The body, run at once by a caller already on the main thread (ForEachUserJob). */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; only the fragment is carried into the new instance.
        return (Continuation)(new HideLoadingCoroutine(this.fragment, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The coroutine machinery calls this form; it runs a fresh instance, not this one.
        HideLoadingCoroutine coroutine = (HideLoadingCoroutine)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseFragment fragment = this.fragment;
        fragment.hideLoading();
        JsonUtils.showToast(ResourceUtils.getString(2131887035, null));
        fragment.onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Shared by every instance made through create.
     */
    public final UserSelectFragment fragment;
}
