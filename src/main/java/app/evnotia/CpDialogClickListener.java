/*
 * Handles the debounced clicks of the relationship info dialog, chosen by the kind fixed at
 * construction. Kind 0 checks whether the logged-in user's gold balance covers the prop price. If
 * it does, it sends an unbind_cp request and launches it against the dialog's presenter. Otherwise
 * it shows a notice dialog and closes this one. Any other kind just dismisses the dialog.
 */
package app.evnotia;

import android.view.View;

import app.api.BaseApi;

import app.api.RoomApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.base.BaseDialog;
import app.base.BasePresenterDialog;
import app.dialog2.MessageDialog;
import text.StringFormat;
import app.level.ActionHandler;
import app.parcel.CompanionFactory;
import request.RequestLauncher;

import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;

import kotlin.ResultKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ApiClient;

import util.DebouncingClickListener;
import util.ResourceUtils;
import kotlinx.coroutines.Job;

public final class CpDialogClickListener extends DebouncingClickListener {
    public final int $r8$classId;
    public final CpInfoDialog dialog;

    public CpDialogClickListener(CpInfoDialog cpInfoDialog, int i) {
        super();
        this.$r8$classId = i;
        this.dialog = cpInfoDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View v) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                CpInfoDialog cpInfoDialog = this.dialog;
                cpInfoDialog.getClass();
                // Breaking out of this labelled block skips the request and falls through to the
                // notice below. Only a passing check reaches the return inside it.
                lowBalance: {
                    try {
                        LoginUserBean loginUser = CompanionFactory.getLoginUser();
                        Intrinsics.checkNotNull(loginUser);
                        int gold_balance = loginUser.getGold_balance();
                        PropBean propBean = cpInfoDialog.propBean;
                        Intrinsics.checkNotNull(propBean);
                        // A balance equal to the price passes: with balance 100 and price 100 the
                        // request is sent, but with balance 99 it is not.
                        if (gold_balance < propBean.getProp_price()) {
                            break lowBalance;
                        }
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                        break lowBalance;
                    }
                    ApiClient roomApi = RoomApi.INSTANCE;
                    ApiClient userApi = UserApi.INSTANCE;
                    CpInfoBean cpInfoBean = cpInfoDialog.cpInfo;
                    int user_id = cpInfoBean.getUser_id();
                    int apply_id = cpInfoBean.getApply_id();
                    int type = cpInfoBean.getType();
                    HashMap hashMap = new HashMap();
                    hashMap.put("method", "unbind_cp");
                    // other_id and apply_id come from the cp info's user_id and apply_id, and type
                    // is added as its own entry.
                    StringFormat.putInts(user_id, hashMap, "other_id", apply_id, "apply_id");
                    hashMap.put("type", type);
                    Object createApi = userApi.createApi();
                    Intrinsics.checkNotNull(createApi);
                    // Posted to /user/userservice. CpRequestCallback kind 0 installs the success
                    // and error handlers.
                    Job executeAsync = roomApi.executeAsync(((ApiService) createApi).postCommandThirteen(BaseApi.wrapApiData(hashMap), "/user/userservice"), new CpRequestCallback(cpInfoDialog, 0));
                    BasePresenterDialog presenterDialog = BaseDialog.getPresenter(cpInfoDialog);
                    Intrinsics.checkNotNull(presenterDialog);
                    RequestLauncher.launch(executeAsync, presenterDialog);
                    return;
                }
                // Balance too low or not readable: show the notice dialog and close this one
                try {
                    MessageDialog messageDialog = new MessageDialog(cpInfoDialog.getContext());
                    messageDialog.setTitle(ResourceUtils.getString(2131887015, null));
                    messageDialog.setMessage(ResourceUtils.getString(2131887016, null));
                    messageDialog.setOkText(ResourceUtils.getString(2131886958, null));
                    messageDialog.onOkClick = new ActionHandler(25);
                    messageDialog.show();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                cpInfoDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                this.dialog.dismiss();
                return;
        }
    }
}
