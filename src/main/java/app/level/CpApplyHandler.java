/*
 * Handles both stages of a relationship-apply request made from EvnoTiaFragment. With kind 0 it
 * prepares the request: it fills the request's ResponseCallbacks with a kind-1 copy of itself for
 * success and a BoldTitleCallback for errors. With kind 1 it is that success handler. It hides the
 * dialog's loading state and, if the response carries a CpApplyBean, builds a relationship card
 * from the bean, the prop and both user ids, then sends the card to the selected user through
 * GroupChatManager. Both stages use the same dialog, fragment and prop fields.
 */
package app.level;

import app.chat.GroupChatManager;
import app.params.KeyParamsBuilder;
import app.dialog2.MessageDialog;
import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CpApplyBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import net.ellazo.ResponseCallbacks;

public final class CpApplyHandler implements Function1 {
    public final int kind;
    public final MessageDialog dialog;
    public final EvnoTiaFragment fragment;
    public final PropBean prop;

    public CpApplyHandler(MessageDialog messageDialog, EvnoTiaFragment evnoTiaFragment, PropBean propBean, int kind) {
        this.kind = kind;
        this.dialog = messageDialog;
        this.fragment = evnoTiaFragment;
        this.prop = propBean;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PropBean propBean = this.prop;
        EvnoTiaFragment evnoTiaFragment = this.fragment;
        MessageDialog messageDialog = this.dialog;
        switch (kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The success handler reuses this object's dialog, fragment and prop, so all three
                // must already be set when the request is prepared.
                responseCallbacks.onSuccess = new CpApplyHandler(messageDialog, evnoTiaFragment, propBean, 1);
                responseCallbacks.onError = new BoldTitleCallback(messageDialog, 1);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // Loading is hidden before the null checks, so it ends even when the response or
                // its data is null and no card is sent.
                messageDialog.hideLoading();
                if (apiResponse != null) {
                    CpApplyBean cpApplyBean = (CpApplyBean) apiResponse.getData();
                    if (cpApplyBean != null) {
                        Lazy groupChatLazy = GroupChatManager.lazyInstance;
                        GroupChatManager groupChatManager = GroupChatManager.getInstance();
                        UserBean userBean = evnoTiaFragment.selectedUser;
                        // selectedUser must still be set when the response arrives; if it was
                        // cleared in the meantime, this check throws and no card is sent.
                        Intrinsics.checkNotNull(userBean);
                        // This all-defaults constructor call leaves every card field at its
                        // default value; the setters below fill in the values the card needs.
                        CustomRelationshipCardMessage customRelationshipCardMessage = new CustomRelationshipCardMessage(null, null, 0, 0, 0, 0, 0, 0, null, null, 0L, 0L, 0, 8191, null);
                        customRelationshipCardMessage.setId(cpApplyBean.getId());
                        customRelationshipCardMessage.setType(propBean.getType());
                        UserBean otherUser = evnoTiaFragment.selectedUser;
                        Intrinsics.checkNotNull(otherUser);
                        // The card's other id is the selected user and its user id is the
                        // logged-in user, so the card goes from the current user to the selected
                        // one.
                        customRelationshipCardMessage.setOther_id(otherUser.userId());
                        LoginUserBean.Companion.getClass();
                        LoginUserBean loginUser = CompanionFactory.currentUser();
                        Intrinsics.checkNotNull(loginUser);
                        customRelationshipCardMessage.setUser_id(loginUser.getId());
                        customRelationshipCardMessage.setLogo_url(propBean.getProp_url());
                        customRelationshipCardMessage.setName(propBean.getProp_name());
                        customRelationshipCardMessage.setApply_time(cpApplyBean.getApply_time());
                        // Every card sent from here starts with status 0.
                        customRelationshipCardMessage.setStatus(0);
                        groupChatManager.getClass();
                        // The card is sent to the same selected user whose id was placed in it.
                        GroupChatManager.sendRelationshipRequest(userBean, customRelationshipCardMessage);
                    }
                }
                return unit;
        }
    }
}
