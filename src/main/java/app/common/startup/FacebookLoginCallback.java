/*
 * Handles the result of the Facebook token login request. On failure it logs an analytics event
 * and a message, hides the loading indicator and shows the error. On success it logs two success
 * events and the user as JSON, then hands off to the login activity's follow-up coroutine.
 * GoogleTokenLoginCoroutine builds it and wraps it in a RequestCallback.
 */
package app.common.startup;

import app.chat.ResultCallback;

import com.prilevio.app.ui.LoginActivity;
import com.prilevio.common.net.bean.LoginUserBean;

import analytics.Analytics;
import text.StringFormat;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

import util.Logger2;
import util.ErrorToast;

public final class FacebookLoginCallback implements ResultCallback {
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onError(Throwable throwable) { onError2(throwable); }

    @Override
    public void onError2(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Analytics.logEvent("Activity_Login_Fail");
        StringBuilder sb = new StringBuilder("loginFacebook->onFailure:");
        sb.append(throwable);
        sb.append('}');
        Logger2.info(sb.toString());
        this.activity.hideLoading();
        ErrorToast.show(throwable);
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type fails here with ClassCastException, before any event is
        // logged.
        LoginUserBean loginUserBean = (LoginUserBean) result;
        Analytics.logEvent("Activity_Login_Succ_All");
        Analytics.logEvent("Activity_Login_Succ_FB");
        Logger2.info(StringFormat.concat("loginFacebook->onSuccess:", JsonUtils.toJson(loginUserBean)));
        LoginActivity.launchLoginCoroutine(this.activity);
    }
}
