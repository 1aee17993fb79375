/*
 * Handles the result of a relationship apply request made from a prop list page. Kind 0 configures
 * requestAsync, sending success to a new CpApplyAction with kind 1 and errors to a
 * BoldTitleCallback on the same dialog. Any kind other than 0 runs the success branch, which ends
 * the dialog's loading state and sends a relationship card message to the chosen user.
 */
package app.game;

import app.chat.GroupChatManager;
import app.dialog2.MessageDialog;
import app.level.BoldTitleCallback;
import app.params.KeyParamsBuilder;
import app.parcel.CompanionFactory;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CpApplyBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage;

public final class CpApplyAction implements Function1 {
    public final int kind;
    /**
     * Dialog whose loading state the success branch dismisses; the error handler receives it too.
     */
    public final MessageDialog dialog;
    public final CpPropListFragment host;

    public CpApplyAction(MessageDialog dialog, CpPropListFragment cpApplyHost, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.host = cpApplyHost;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CpPropListFragment host = this.host;
        MessageDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new CpApplyAction(dialog, host, 1);
                responseCallbacks.onError = new BoldTitleCallback(dialog, 2);
                return unit;
            // dismissLoading runs first, so the dialog leaves its loading state even when the
            // response or its data is null and nothing is sent.
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                dialog.dismissLoading();
                if (apiResponse != null) {
                    CpApplyBean cpApplyBean = (CpApplyBean) apiResponse.getData();
                    if (cpApplyBean != null) {
                        Lazy lazyInstance = GroupChatManager.lazyInstance;
                        GroupChatManager manager = GroupChatManager.getInstance();
                        // host.user, host.prop and the logged-in user must all be set; each is
                        // checked with checkNotNull, which throws NullPointerException otherwise.
                        UserBean userBean = host.user;
                        Intrinsics.checkNotNull(userBean);
                        // The card is filled from three sources: the apply result (id, apply
                        // time), the host's prop (type, logo URL, name) and the two users
                        // (other_id from host.user, user_id from the logged-in user).
                        CustomRelationshipCardMessage customRelationshipCardMessage = new CustomRelationshipCardMessage(null, null, 0, 0, 0, 0, 0, 0, null, null, 0L, 0L, 0, 8191, null);
                        customRelationshipCardMessage.setId(cpApplyBean.getId());
                        PropBean propBean = host.prop;
                        Intrinsics.checkNotNull(propBean);
                        customRelationshipCardMessage.setType(propBean.getType());
                        UserBean userBean2 = host.user;
                        Intrinsics.checkNotNull(userBean2);
                        customRelationshipCardMessage.setOther_id(userBean2.userId());
                        LoginUserBean.Companion.getClass();
                        LoginUserBean loginUser = CompanionFactory.getLoginUser();
                        Intrinsics.checkNotNull(loginUser);
                        customRelationshipCardMessage.setUser_id(loginUser.getId());
                        PropBean propBean2 = host.prop;
                        Intrinsics.checkNotNull(propBean2);
                        customRelationshipCardMessage.setLogo_url(propBean2.getProp_url());
                        PropBean propBean3 = host.prop;
                        Intrinsics.checkNotNull(propBean3);
                        customRelationshipCardMessage.setName(propBean3.getProp_name());
                        customRelationshipCardMessage.setApply_time(cpApplyBean.getApply_time());
                        customRelationshipCardMessage.setStatus(0);
                        manager.getClass();
                        // The recipient is the same host.user whose id was set as other_id.
                        GroupChatManager.sendRelationshipRequest(userBean, customRelationshipCardMessage);
                    }
                }
                return unit;
        }
    }
}
