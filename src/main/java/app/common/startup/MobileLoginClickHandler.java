/*
 * Confirm handler for the ID-entry dialog on the login screen, called with the clicked view and
 * the entered text. Text shorter than five characters only shows a toast and leaves the dialog
 * open. Otherwise the dialog is dismissed and a login_mobile request, carrying the text as
 * cli_user_id, goes through the GameApi client to the exchangeLoginToken endpoint. The result goes
 * to RequestCallback kind 4, which wraps an ItemHeaderBinding holding the activity and the dialog.
 */
package app.common.startup;

import app.chat.LoginManager;
import app.chat.RequestCallback;
import app.api.BaseApi;
import app.api.GameApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.base.BaseDialog;
import app.dialog2.EditDialog;
import app.result.ItemHeaderBinding;

import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

import android.view.View;

import com.prilevio.app.ui.LoginActivity;

import java.util.HashMap;

import net.ellazo.ApiClient;

import request.RequestLauncher;

public final class MobileLoginClickHandler implements Function2<Object, Object, Unit> {
    public final EditDialog dialog;
    public final LoginActivity activity;

    public MobileLoginClickHandler(EditDialog dialog, LoginActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg1, Object arg2) {
        View v = (View) arg1;
        String text = (String) arg2;
        String tag = LoginActivity.logTag;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(text, "text");
        // Only the length is checked. "1234" is refused, while "12345" or "abcde" is sent.
        if (text.length() <= 0 || text.length() < 5) {
            JsonUtils.toast("ID至少5位数");
        } else {
            EditDialog editDialog = this.dialog;
            // Dismissed before the request is built; the dialog is still passed to the callback
            // below.
            editDialog.dismiss();
            BaseDialog.getPresenter(editDialog);
            Lazy lazy = LoginManager.lazyInstance;
            LoginManager loginManager = (LoginManager) lazy.getValue();
            LoginActivity loginActivity = this.activity;
            ItemHeaderBinding headerBinding = new ItemHeaderBinding(9, loginActivity, editDialog);
            loginManager.getClass();
            ApiClient apiClient = GameApi.instance;
            ApiClient userApiClient = UserApi.INSTANCE;
            HashMap requestData = new HashMap();
            requestData.put("method", "login_mobile");
            // Unlike the Google and Facebook requests, no token or device value is sent.
            requestData.put("cli_user_id", text);
            HashMap<String, Object> wrapApiData = BaseApi.wrapApiData(requestData);
            Object apiService = userApiClient.createApi();
            Intrinsics.checkNotNull(apiService);
            RequestLauncher.launch(apiClient.executeAsync(((ApiService) apiService).exchangeLoginToken(wrapApiData, "/user/userservice"), new RequestCallback(loginManager, headerBinding, 4)), loginActivity);
        }
        return Unit.INSTANCE;
    }
}
