/*
 * Sends a Google sign-in to the server as a login_google request from inside a coroutine. invoke
 * builds a fresh instance for the given scope and continuation and runs invokeSuspend once. That
 * body never suspends, so all work runs on the calling thread before the network call is handed
 * off. It takes the ID token and account id from the GoogleSignInAccount, a device value from
 * DeviceInfoLoader and a start time. It then queues the request through the GameApi client with a
 * LoginCallback that reports to a DispatchHandler bound to the login activity.
 */
package app.common.startup;

import app.chat.LoginCallback;
import app.chat.LoginManager;
import app.api.BaseApi;
import app.api.GameApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.dispatch2.DispatchHandler;
import app.runtime.ClickHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import internal.TimeRef;
import support.DeviceInfoLoader;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.prilevio.app.ui.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import net.ellazo.ApiClient;

import request.RequestLauncher;

import util.ResourceUtils;

import java.util.HashMap;

public final class GoogleAccountLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleSignInAccount account;
    public final LoginActivity activity;

    public GoogleAccountLoginCoroutine(GoogleSignInAccount googleSignInAccount, LoginActivity loginActivity, Continuation completion) {
        super(2, completion);
        this.account = googleSignInAccount;
        this.activity = loginActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; only the captured account and activity carry over.
        return new GoogleAccountLoginCoroutine(this.account, this.activity, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        GoogleAccountLoginCoroutine googleAccountLoginCoroutine = (GoogleAccountLoginCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        googleAccountLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The block has no suspension point,
        // so here it sees the Unit that invoke passes.
        ResultKt.throwOnFailure(result);
        ClickHandler deviceHolder = DeviceInfoLoader.load(ResourceUtils.getAppContext());
        Lazy lazy = LoginManager.lazyInstance;
        LoginManager loginManager = (LoginManager) lazy.getValue();
        GoogleSignInAccount account = this.account;
        String idToken = account.getIdToken();
        // An account without an ID token or id throws NullPointerException here, and no request is
        // sent.
        Intrinsics.checkNotNull(idToken);
        String userId = account.getId();
        Intrinsics.checkNotNull(userId);
        String oaid = ((com.obdarel.sdk.pri_mini.t) deviceHolder.deviceInfo).b;
        LoginActivity loginActivity = this.activity;
        DispatchHandler dispatchHandler = new DispatchHandler(loginActivity, 22);
        loginManager.getClass();
        TimeRef timeRef = new TimeRef();
        // Start time of the request, handed to LoginCallback together with the manager.
        timeRef.time = System.currentTimeMillis();
        ApiClient apiClient = GameApi.instance;
        ApiClient userApiClient = UserApi.INSTANCE;
        HashMap requestData = new HashMap();
        requestData.put("method", "login_google");
        requestData.put("cli_token", idToken);
        requestData.put("cli_user_id", userId);
        requestData.put("device_token", oaid);
        HashMap<String, Object> wrapApiData = BaseApi.wrapApiData(requestData);
        // The service is created from the UserApi client, but the call is executed by the GameApi
        // client.
        Object apiService = userApiClient.createApi();
        Intrinsics.checkNotNull(apiService);
        // The pending call and the login activity go to RequestLauncher. LoginCallback kind 1
        // receives the timing and the dispatch handler.
        RequestLauncher.launch(apiClient.executeAsync(((ApiService) apiService).getLoginToken(wrapApiData, "/user/userservice?method=login_google"), new LoginCallback(timeRef, loginManager, dispatchHandler, 1)), loginActivity);
        return Unit.INSTANCE;
    }
}
