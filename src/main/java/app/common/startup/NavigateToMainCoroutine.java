/*
 * Moves from the login screen to the main screen once login is done. invoke creates a fresh
 * instance and runs invokeSuspend once with Unit. The body hides the activity's loading indicator
 * and starts MainActivity on tab 0 with no offline message. The isFirstRegister extra comes from
 * the login token stored in CompanionFactory, so that token must be saved before this runs for a
 * new account to get the first-run flag.
 */
package app.common.startup;

import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.LoginTokenBean;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.prilevio.app.ui.LoginActivity;
import com.prilevio.app.ui.MainActivity;

import app.ui.base.BaseActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;

    public NavigateToMainCoroutine(LoginActivity loginActivity, Continuation completion) {
        super(2, completion);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateToMainCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        NavigateToMainCoroutine navigateToMainCoroutine = (NavigateToMainCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        navigateToMainCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
        Context context = baseActivity.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, (Class<?>) MainActivity.class);
        // Always opens tab 0 here.
        intent.putExtra("indexTab", 0);
        intent.putExtra("offlineMessageBean", (Parcelable) null);
        // A login that made the account (isregister 1) opens the first-run profile over the main screen (MainActivity).
        LoginTokenBean token = CompanionFactory.getLoginToken();
        // With no stored token the flag is false, so the main screen opens normally.
        intent.putExtra("isFirstRegister", token != null && token.isFirstRegister());
        // Started from the login activity's context; the login activity is not finished here.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
