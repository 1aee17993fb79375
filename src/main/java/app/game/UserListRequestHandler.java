/*
 * Callbacks for a user lookup from a SearchFragment. Type 0 attaches type 1 as the success handler
 * and type 2 as the error handler to a ResponseCallbacks builder, and any code other than 0 and 1
 * acts as the error handler. On success, a single found user replaces the result list, and if the
 * list is still empty afterwards a "no user found" toast is shown.
 */
package app.game;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util.SdkUtils;
import util.JsonUtils;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import app.conversation.SearchFragment;
import util.ResourceUtils;

public final class UserListRequestHandler implements Function1 {
    public final int type;
    public final SearchFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchFragment fragment_this = fragment;
        switch (type) {
            case 0:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new UserListRequestHandler(fragment_this, 1);
                callbacks.onError = new UserListRequestHandler(fragment_this, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                fragment_this.hideLoading();
                if (apiResponse != null) {
                    UserBean userBean = (UserBean) apiResponse.getData();
                    // A user with id 0 counts as not found, so a reply whose user has userId 0
                    // leaves the list as it was.
                    if (userBean != null && userBean.userId() != 0) {
                        fragment_this.getResultAdapter().setList(SdkUtils.newArrayList(new UserBean[]{userBean}));
                    }
                }
                // The check looks at the adapter's current rows, so an earlier result still in the
                // list suppresses the toast.
                if (fragment_this.getResultAdapter().getData().isEmpty()) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.no_user_found, null));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Errors only hide the loading indicator, and no message is shown here.
                fragment_this.hideLoading();
                return unit;
        }
    }

    public UserListRequestHandler(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }
}
