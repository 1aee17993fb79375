/*
 * Bundles the agent page's callbacks into one Function1, with kind picking the branch. Any kind
 * above 7 is a click handler that posts an agent_pay request. Kinds 1, 5 and 6 are requestAsync
 * configurators that attach success and error handlers, and kinds 0, 2, 3, 4 and 7 consume
 * results. Every branch acts on the shared AgentFragment presenter, reading its binding, user,
 * coinAmount and lazyState. The pay flow runs from the click to kind 1, then to kind 2 on success
 * or kind 3 on failure, and both of those close the loading dialog the click opened.
 */
package app.game;

import app.adapter.provider.RechargeProvider;
import app.api.BaseApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.chat.LoginManager;
import app.dialog2.MessageDialog;
import text.StringFormat;
import app.parcel.CompanionFactory;
import util.JsonUtils;
import app.tools.Sessions;
import app.tribe.MiscCallbacks;
import app.ui.binding.AgentBinding;
import util.ResourceUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import net.ellazo.ResponseCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import util.ErrorToast;
import maps.MapBuilder;

public final class AgentPayAction implements Function1 {
    /**
     * Selects the branch of invoke; the values handled explicitly are 0 to 7, and any other value
     * falls to the click branch.
     */
    public final int kind;
    public final AgentFragment presenter;

    public AgentPayAction(AgentFragment agentFragment, int i) {
        this.kind = i;
        this.presenter = agentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AgentFragment agentFragment = this.presenter;
        switch (this.kind) {
            // Banner result: a null response passes null to the banner view instead of returning
            // early.
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                AgentBinding agentBinding = (AgentBinding) agentFragment.getBinding();
                ArrayList banners = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                agentBinding.bannerView.setDatas(banners);
                return unit;
            // Configurator for the pay request sent from the click branch; both handlers are new
            // instances that share the same presenter.
            case 1:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new AgentPayAction(agentFragment, 2);
                responseCallbacks.onError = new AgentPayAction(agentFragment, 3);
                return unit;
            // Pay succeeded: the response body is ignored, a message is shown with its cancel
            // button hidden, and Sessions.current() is refreshed.
            case 2:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                agentFragment.hideLoading();
                Context context = agentFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MessageDialog messageDialog = new MessageDialog(context);
                messageDialog.setMessage(ResourceUtils.getString(2131887833, null));
                messageDialog.hideCancel = true;
                messageDialog.show();
                Lazy lazyInstance = LoginManager.lazyInstance;
                Sessions.current().refresh(null);
                return unit;
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                agentFragment.hideLoading();
                ErrorToast.show(th);
                return unit;
            // Balance display: the argument is only checked for non-null and is otherwise ignored;
            // the text comes from the logged-in user's agent balance, or is null when no user is
            // logged in.
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                AgentBinding agentBinding2 = (AgentBinding) agentFragment.getBinding();
                LoginUserBean.Companion.getClass();
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                agentBinding2.balanceView.setText(loginUser != null ? JsonUtils.formatNumber(loginUser.getAgent_balance()) : null);
                return unit;
            // Configurator whose results go to kind 7; errors are handled by MiscCallbacks(17)
            // instead of this class.
            case 5:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new AgentPayAction(agentFragment, 7);
                responseCallbacks2.onError = new MiscCallbacks(17);
                return unit;
            // Configurator with only a success handler, feeding kind 0; no onError is set here.
            case 6:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks3, "$this$requestAsync");
                responseCallbacks3.onSuccess = new AgentPayAction(agentFragment, 0);
                return unit;
            // Recharge list result: the list goes to the RechargeProvider held in the presenter's
            // lazyState, or null when the response is null.
            case 7:
                ApiResponse apiResponse3 = (ApiResponse) obj;
                ((RechargeProvider) agentFragment.lazyState.getValue()).setList(apiResponse3 != null ? (ArrayList) apiResponse3.getData() : null);
                return unit;
            // Click branch. The loading dialog is made non-cancelable so it stays up while the
            // request runs; kinds 2 and 3 are what hide it.
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                agentFragment.getClass();
                Dialog showLoading = agentFragment.showLoading(ResourceUtils.getString(2131887830, null));
                if (showLoading != null) {
                    showLoading.setCancelable(false);
                }
                ApiClient apiClient = UserApi.INSTANCE;
                UserBean userBean = agentFragment.user;
                // Throws NullPointerException if the presenter's user was not set before the
                // click.
                Intrinsics.checkNotNull(userBean);
                int userId = userBean.userId();
                int i = agentFragment.coinAmount;
                // Request body: method agent_pay plus other_id and golds keys, filled from the
                // target user's id and coinAmount, then wrapped by BaseApi.wrapApiData before
                // posting.
                HashMap params = MapBuilder.of("method", "agent_pay");
                StringFormat.putIntParams(userId, params, "other_id", i, "golds");
                HashMap wrapApiData = BaseApi.wrapApiData(params);
                Object createApi = apiClient.createApi();
                Intrinsics.checkNotNull(createApi);
                // Kind 1 receives the ResponseCallbacks and wires the outcome back to kinds 2 and
                // 3.
                apiClient.executeAsync(((ApiService) createApi).postCommandEleven(wrapApiData, "/user/userservice"), new AgentPayAction(agentFragment, 1));
                return unit;
        }
    }
}
