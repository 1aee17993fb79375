package app.room;

import Pa.Continuation;
import Qa.CoroutineSingletons;
import Ra.SuspendLambda;
import Ya.Function2;
import La.Unit;
import app.ui.BaseFragment;
import kotlinx.coroutines.CoroutineScope;
import util.ResourceUtils;
import util.JsonUtils;

/**
 * Hides the loading indicator, shows the success toast, then goes back. That order lets the toast
 * appear before the screen closes.
 */
public final class HideLoadingCoroutine extends SuspendLambda implements Function2 {
    public HideLoadingCoroutine(UserSelectFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new HideLoadingCoroutine(this.fragment, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HideLoadingCoroutine coroutine = (HideLoadingCoroutine)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        fb.e_2.F(result);
        BaseFragment fragment = this.fragment;
        fragment.hideLoading();
        JsonUtils.showToast(ResourceUtils.getString(2131887035, null));
        fragment.onBackPressed();
        return Unit.a;
    }

    public final UserSelectFragment fragment;
}
