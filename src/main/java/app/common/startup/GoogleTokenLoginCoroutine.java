/*
 * Runs a login_facebook request with the token and user id of a Facebook AccessToken, in the same
 * shape as the Google account login. invoke creates a new instance and runs invokeSuspend once
 * with Unit, and nothing inside suspends. The request map holds method, cli_token, cli_user_id and
 * the device value; BaseApi wraps it and the GameApi client sends it. The result goes to
 * RequestCallback kind 3, wrapping a FacebookLoginCallback. On success that callback starts the
 * login activity's follow-up coroutine; on failure it hides loading and shows the error.
 */
package app.common.startup;

import app.chat.LoginManager;
import app.chat.RequestCallback;
import app.api.BaseApi;
import app.api.GameApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.runtime.ClickHandler;

import com.facebook.AccessToken;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import support.DeviceInfoLoader;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.prilevio.app.ui.LoginActivity;

import net.ellazo.ApiClient;

import request.RequestLauncher;

import util.ResourceUtils;

import java.util.HashMap;

/**
 * Coroutine that sends a token login using the token and user id of a Facebook access token.
 */
public final class GoogleTokenLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessToken loginInfo;
    public final LoginActivity activity;

    public GoogleTokenLoginCoroutine(AccessToken accessToken, LoginActivity loginActivity, Continuation completion) {
        super(2, completion);
        this.loginInfo = accessToken;
        this.activity = loginActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GoogleTokenLoginCoroutine(this.loginInfo, this.activity, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        GoogleTokenLoginCoroutine googleTokenLoginCoroutine = (GoogleTokenLoginCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        googleTokenLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ClickHandler deviceHolder = DeviceInfoLoader.load(ResourceUtils.getAppContext());
        Lazy lazy = LoginManager.lazyInstance;
        LoginManager loginManager = (LoginManager) lazy.getValue();
        AccessToken accessToken = this.loginInfo;
        String idToken = accessToken.getToken();
        // Sent below as device_token.
        String oaid = ((com.obdarel.sdk.pri_mini.t) deviceHolder.deviceInfo).b;
        LoginActivity loginActivity = this.activity;
        FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(loginActivity);
        loginManager.getClass();
        // A null token or user id throws here. This happens after the callback is built but before
        // any request goes out.
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        String id = accessToken.getUserId();
        Intrinsics.checkNotNullParameter(id, "id");
        ApiClient apiClient = GameApi.instance;
        ApiClient userApiClient = UserApi.INSTANCE;
        HashMap requestData = new HashMap();
        requestData.put("method", "login_facebook");
        requestData.put("cli_token", idToken);
        requestData.put("cli_user_id", id);
        requestData.put("device_token", oaid);
        HashMap<String, Object> wrapApiData = BaseApi.wrapApiData(requestData);
        Object apiService = userApiClient.createApi();
        Intrinsics.checkNotNull(apiService);
        // The same loginManager goes into RequestCallback together with the Facebook callback.
        RequestLauncher.launch(apiClient.executeAsync(((ApiService) apiService).getLoginToken(wrapApiData, "/user/userservice?method=login_google"), new RequestCallback(loginManager, facebookLoginCallback, 3)), loginActivity);
        return Unit.INSTANCE;
    }
}
