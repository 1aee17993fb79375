/*
 * Kotlin one-argument callbacks for the relationship invite screen held by owner, with kind
 * choosing the branch. Kind 0 takes a picked user list, stores its first entry and requests that
 * user's info, which comes back to a new kind 3 callback. Kind 3 stores the fetched user and, when
 * a prop is set, logs a create event and shows a confirm dialog whose OK goes to
 * PropPurchaseHandler. Kind 1 is a yes/no check on a user returned as a Boolean, and kind 2
 * reloads the fragment's data.
 */
package app.level;

import android.content.Context;

import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.dialog2.MessageDialog;
import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import util.JsonUtils;
import analytics.Analytics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import util.ResourceUtils;
import kotlin.ResultKt;

public final class RelationshipInviteCallback implements Function1 {
    /**
     * Fixed at construction; 0, 1 and 2 select their branches and every other value runs the last
     * one.
     */
    public final int kind;
    public final EvnoTiaFragment owner;

    @Override // Ya.Function1
    public final Object invoke(Object obj) {
        // z stays false unless the kind 1 check passes; num is the null id used when no user was
        // picked.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Integer num = null;
        EvnoTiaFragment evnoTiaFragment = this.owner;
        switch (this.kind) {
            case 0:
                ArrayList it = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // An empty list leaves selectedUser null.
                evnoTiaFragment.selectedUser = (UserBean) CollectionsKt.firstOrNull(it);
                ChatSession appDataCache = AppServiceLocator.getAppDataCache();
                UserBean userBean = evnoTiaFragment.selectedUser;
                // With no selected user the id passed is String.valueOf of a null Integer, which
                // is the text "null". The reply reaches this fragment through a new kind 3
                // callback.
                ChatSession.fetchUserInfo(appDataCache, String.valueOf(userBean != null ? Integer.valueOf(userBean.userId()) : num), 0, new RelationshipInviteCallback(evnoTiaFragment, 3), null, null, 26);
                return unit;
            case 1:
                UserBean u = (UserBean) obj;
                Intrinsics.checkNotNullParameter(u, "u");
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                Iterable<CpInfoBean> loginCpInfo;
                CpInfoBean loginCp = null;
                // Looks in the logged-in user's cp_info for an entry whose user id equals u's id;
                // a missing login user or a missing list leaves loginCp null.
                if (loginUser != null && (loginCpInfo = loginUser.getCp_info()) != null) {
                    for (CpInfoBean item : loginCpInfo) {
                        if (item.getUser_id() == u.userId()) {
                            loginCp = item;
                            break;
                        }
                    }
                }
                Iterable<CpInfoBean> userCpInfo = u.getCp_info();
                CpInfoBean targetCp = null;
                // Looks in u's own cp_info for an entry of the same type as the fragment's prop;
                // with no prop nothing can match.
                if (userCpInfo != null) {
                    for (CpInfoBean item : userCpInfo) {
                        PropBean propBean = evnoTiaFragment.prop;
                        if (propBean != null && item.getType() == propBean.getType()) {
                            targetCp = item;
                            break;
                        }
                    }
                }
                // The login-side match is checked first, so when both match only the first message
                // is shown. Example: login cp_info has no entry for u, u has entries of types 1
                // and 3, and the prop type is 2, so true is returned with no toast. If the prop
                // type were 3, the second message would show and false would be returned.
                if (loginCp != null) {
                    JsonUtils.showToast(ResourceUtils.getString(2131886516, null));
                } else if (targetCp == null) {
                    z = true;
                } else {
                    JsonUtils.showToast(ResourceUtils.getString(2131886517, null));
                }
                return Boolean.valueOf(z);
            case 2:
                // Only the argument's non-null check is made; its value is otherwise ignored.
                Intrinsics.checkNotNullParameter(obj, "it");
                evnoTiaFragment.initData();
                return unit;
            default:
                UserBean user = (UserBean) obj;
                Intrinsics.checkNotNullParameter(user, "user");
                // selectedUser is stored even when prop is null, and in that case no event or
                // dialog follows.
                evnoTiaFragment.selectedUser = user;
                PropBean prop = evnoTiaFragment.prop;
                if (prop != null) {
                    // Index 0, 1 and 2 each log their own create event; any other index logs none
                    // but still shows the dialog.
                    switch (evnoTiaFragment.index) {
                        case 0:
                            Analytics.trackEvent("Activity_Relationship_Bestie_Create");
                            break;
                        case 1:
                            Analytics.trackEvent("Activity_Relationship_Couple_Create");
                            break;
                        case 2:
                            Analytics.trackEvent("Activity_Relationship_CloseFriend_Create");
                            break;
                    }
                    try {
                        Context context = evnoTiaFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        MessageDialog messageDialog = new MessageDialog(context);
                        String propertyName = prop.getProp_name();
                        UserBean selected = evnoTiaFragment.selectedUser;
                        String nickname = selected != null ? selected.getNickname() : null;
                        String typeName;
                        // Prop types 1, 2 and 3 pick the named relationship strings; any other
                        // type falls back to a further resource string.
                        switch (prop.getType()) {
                            case 1:
                                typeName = ResourceUtils.getString(R.string.bestie, null);
                                break;
                            case 2:
                                typeName = ResourceUtils.getString(R.string.couple, null);
                                break;
                            case 3:
                                typeName = ResourceUtils.getString(R.string.close_friend, null);
                                break;
                            default:
                                typeName = ResourceUtils.getString(2131887557, null);
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(typeName, "getString(...)");
                        // The message is formatted from the prop name, the selected user's
                        // nickname (null when none is selected) and the type name.
                        messageDialog.setMessage(ResourceUtils.getString(2131887671, propertyName, nickname, typeName));
                        messageDialog.setOkTextRes(2131886663);
                        messageDialog.onOkClick = new PropPurchaseHandler(evnoTiaFragment, messageDialog, prop, evnoTiaFragment);
                        messageDialog.show();
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
                return unit;
        }
    }

    /**
     * Argument order is owner first, then kind.
     */
    public RelationshipInviteCallback(EvnoTiaFragment evnoTiaFragment, int i) {
        this.kind = i;
        this.owner = evnoTiaFragment;
    }
}
