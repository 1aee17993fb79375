/*
 * Two-step handler for the sign-in prize dialog. caseId 0 receives a ResponseCallbacks and
 * installs a caseId 1 instance as its success handler, passing along an earlier login-status
 * response. The success step hides loading, reads the prize list from the new response and, if one
 * is present, opens a SignInFragment with the prize list and a sign-in flag as its arguments.
 */
package app.tribe;

import android.os.Bundle;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginStatusBean;
import com.prilevio.common.net.bean.PrizeListBean;

import app.dialog3.SignInFragment;
import app.room.DeferredAction;
import app.ui.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

// Loads the prize list and shows the sign-in dialog; caseId selects the step.
public final class PrizeDialogCallback implements Function1 {
    public final int caseId;
    public final TribeDetailFragment2 host;
    /**
     * The earlier response, whose data is read as a LoginStatusBean. It may be null, and then the
     * dialog opens with isSign false.
     */
    public final ApiResponse response;

    public PrizeDialogCallback(TribeDetailFragment2 tribeDetailFragment2, ApiResponse apiResponse, int i) {
        this.caseId = i;
        this.host = tribeDetailFragment2;
        this.response = apiResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Only onSuccess is set here. The stored login-status response is handed on so
                // that the next step can combine it with the prize list.
                responseCallbacks.onSuccess = new PrizeDialogCallback(this.host, this.response, 1);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                BaseFragment fragment = this.host;
                // Loading is hidden before the prize list is checked, so a null prize list ends
                // with neither a dialog nor the indicator.
                fragment.hideLoading();
                ApiResponse response = this.response;
                LoginStatusBean loginStatusBean = response != null ? (LoginStatusBean) response.getData() : null;
                PrizeListBean prizeListBean = apiResponse != null ? (PrizeListBean) apiResponse.getData() : null;
                if (prizeListBean != null) {
                    // Example: a null bean gives false, and so does a bean whose login_status is
                    // false. Only a non-null bean reporting true gives true.
                    boolean login_status = loginStatusBean != null && loginStatusBean.getLogin_status();
                    SignInFragment signInFragment = new SignInFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("prizeListBean", prizeListBean);
                    bundle.putBoolean("isSign", login_status);
                    signInFragment.setArguments(bundle);
                    signInFragment.dialogListener = new DeferredAction(2, signInFragment, fragment);
                    signInFragment.showSafely();
                }
                return Unit.INSTANCE;
        }
    }
}
