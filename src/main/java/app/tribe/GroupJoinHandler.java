/*
 * Chains the steps of opening a group chat from the tribe detail fragment, and each step is a new
 * instance with another caseId. Case 0 configures the membership request, sending success to case
 * 1 and errors to TribeDetailRequest 12. Case 1 opens the chat at once for a member. Otherwise it
 * sends a join request configured by case 2, whose success reaches the default case, which opens
 * the chat. Each path that ends on a success response hides the loading indicator.
 */
package app.tribe;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GroupRoleBean;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import app.api.RoomApi;
import app.api.UserApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

// Checks group membership, joins the group if needed, then opens the group chat; caseId selects the step.
public final class GroupJoinHandler implements Function1 {
    public final int caseId;
    public final TribeDetailFragment2 host;
    /**
     * Carried unchanged through every step. Its id, name and face URL are read without null
     * checks, so it must be non-null and have a non-null id.
     */
    public final GroupInfo groupInfo;

    public GroupJoinHandler(TribeDetailFragment2 tribeDetailFragment2, GroupInfo groupInfo, int i) {
        this.caseId = i;
        this.host = tribeDetailFragment2;
        this.groupInfo = groupInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                TribeDetailFragment2 tribeDetailFragment2 = this.host;
                responseCallbacks.onSuccess = new GroupJoinHandler(tribeDetailFragment2, this.groupInfo, 1);
                responseCallbacks.onError = new TribeDetailRequest(tribeDetailFragment2, 12);
                return Unit.INSTANCE;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or null data ends the chain; the loading indicator is hidden on
                // that path.
                if (apiResponse != null) {
                    GroupRoleBean groupRoleBean = (GroupRoleBean) apiResponse.getData();
                    if (groupRoleBean != null) {
                        boolean isMember = groupRoleBean.is_member();
                        TribeDetailFragment2 tribeDetailFragment22 = this.host;
                        GroupInfo groupInfo = this.groupInfo;
                        if (isMember) {
                            tribeDetailFragment22.hideLoading();
                            // The default case uses the same four arguments, so an existing member
                            // and a newly joined user open the same chat.
                            TIMCommonService.startChatActivity(groupInfo.getId(), 2, groupInfo.getGroupName(), groupInfo.getFaceUrl());
                        } else {
                            RoomApi roomApi = RoomApi.INSTANCE;
                            // The group id is sent as a string. The loading indicator stays
                            // visible until the default case hides it after the join succeeds.
                            UserApi.INSTANCE.executeAsync(roomApi.joinGroup(groupInfo.getId().toString()), new GroupJoinHandler(tribeDetailFragment22, groupInfo, 2));
                        }
                    } else {
                        this.host.hideLoading();
                    }
                } else {
                    this.host.hideLoading();
                }
                return Unit.INSTANCE;
            case 2:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                TribeDetailFragment2 tribeDetailFragment23 = this.host;
                responseCallbacks2.onSuccess = new GroupJoinHandler(tribeDetailFragment23, this.groupInfo, 3);
                // Join failures go to TribeDetailRequest with caseId 24, which is kept apart from
                // the 12 used for membership-check failures.
                responseCallbacks2.onError = new TribeDetailRequest(tribeDetailFragment23, 24);
                return Unit.INSTANCE;
            default:
                this.host.hideLoading();
                GroupInfo groupInfo2 = this.groupInfo;
                TIMCommonService.startChatActivity(groupInfo2.getId(), 2, groupInfo2.getGroupName(), groupInfo2.getFaceUrl());
                return Unit.INSTANCE;
        }
    }
}
