/*
 * Handles the asynchronous request that loads a fragment's support list. An action-0 instance is
 * given to the request and installs two more instances, bound to the same fragment, as the success
 * and error callbacks. Both outcomes hide the loading indicator and end the list's refresh.
 */
package app.level;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.SupportInfoBean;

import net.ellazo.ResponseCallbacks;
import app.ui.binding.RefreshListBinding2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import util.Logger2;
import util.ErrorToast;

// Callbacks for the support list request: action 0 registers the handlers, 1 handles the response, any other value handles a failure.
public final class SupportInfoHandler implements Function1 {

    public final int action;

    public final GiftSupportFragment fragment;

    public SupportInfoHandler(GiftSupportFragment giftSupportFragment, int action) {
        this.action = action;
        this.fragment = giftSupportFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GiftSupportFragment giftSupportFragment = this.fragment;
        switch (this.action) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Each registration makes new handler objects, so repeated requests do not share
                // callback state.
                responseCallbacks.onSuccess = new SupportInfoHandler(giftSupportFragment, 1);
                responseCallbacks.onError = new SupportInfoHandler(giftSupportFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                giftSupportFragment.hideLoading();
                System.currentTimeMillis();
                // A null response or null data sets supportUsers to null instead of keeping the
                // previous list. The data is logged as JSON before it is stored.
                SupportInfoBean data = apiResponse != null ? (SupportInfoBean) apiResponse.getData() : null;
                Logger2.log(data != null ? JsonUtils.toJson(data) : null);
                SupportInfoBean supportInfoBean = apiResponse != null ? (SupportInfoBean) apiResponse.getData() : null;
                giftSupportFragment.supportUsers = supportInfoBean != null ? supportInfoBean.getSupport_list() : null;
                ((RefreshListBinding2) giftSupportFragment.getBinding()).recyclerView.finishRefresh();
                // Runs after supportUsers is replaced, so the top three are drawn from the new
                // list.
                giftSupportFragment.refreshTopThree();
                return unit;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                // Shows the error, then does the same cleanup as the success path. supportUsers
                // keeps its previous value.
                ErrorToast.show(th2);
                giftSupportFragment.hideLoading();
                ((RefreshListBinding2) giftSupportFragment.getBinding()).recyclerView.finishRefresh();
                return unit;
        }
    }
}
