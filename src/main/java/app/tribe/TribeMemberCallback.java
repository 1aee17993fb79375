/*
 * Handles the callbacks of TribeMemberFragment's member list and apply list, with the kind code
 * choosing the role. Kinds 2, 6 and 7 configure requests: 7 wires a first member page to kinds 8
 * and 0, 2 wires load-more to 3 and 4, and 6 wires the apply list to 1 with a MiscCallbacks error
 * handler. Kind 5 reacts to a TribeUserCmd by dropping that user, and it closes the screen if that
 * user is the current user. The owner's memberUsers and applyUsers are rebuilt or extended here
 * and shown through the fragment's list and adapters.
 */
package app.tribe;

import util.JsonUtils;
import text.StringFormat;

import sorting.ComparatorHolder;

import app.ui.binding.FragmentRoomCreateBinding;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.UserBean;

import net.ellazo.ResponseCallbacks;

import util.Logger2;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TribeMemberCallback implements Function1 {
    public final int kind;
    public final TribeMemberFragment owner;

    public TribeMemberCallback(TribeMemberFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Always returns Unit. obj is a Throwable for 0 and 4, an ApiResponse for 1, 3 and 8, a
     * ResponseCallbacks for 2, 6 and 7, and a TribeUserCmd for 5. Kind 8 and any code above it
     * take the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TribeMemberFragment owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ((FragmentRoomCreateBinding) owner.getBinding()).refreshList.finishRefresh();
                break;
            case 1:
                ApiResponse response = (ApiResponse) obj;
                // Replaces rather than appends: the apply list is cleared first, so a null
                // response leaves it empty and updateApplyCount reflects that.
                owner.applyUsers.clear();
                ArrayList users = owner.applyUsers;
                List data = response == null ? null : (List) response.getData();
                if (data != null) {
                    users.addAll(data);
                }
                owner.applyAdapter().setList(users);
                owner.updateApplyCount();
                break;
            case 2:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new TribeMemberCallback(owner, 3);
                callbacks.onError = new TribeMemberCallback(owner, 4);
                break;
            case 3:
                ApiResponse response2 = (ApiResponse) obj;
                ArrayList logData = response2 != null ? (ArrayList) response2.getData() : null;
                Logger2.debug(logData != null ? JsonUtils.toJson(logData) : null);
                if (response2 != null) {
                    List data2 = (ArrayList) response2.getData();
                    if (data2 != null) {
                        // memberUsers receives the same page that addData appends to the visible
                        // list, which keeps the two in step.
                        owner.memberUsers.addAll(data2);
                    }
                }
                // pageIndex advances on every successful page, even an empty one, and an empty
                // page then triggers setNoMoreData.
                owner.pageIndex++;
                FragmentRoomCreateBinding binding = (FragmentRoomCreateBinding) owner.getBinding();
                List list = response2 == null ? null : (List) response2.getData();
                binding.refreshList.addData(list);
                List<UserBean> members = response2 == null ? null : (List) response2.getData();
                if (members == null || members.isEmpty()) {
                    ((FragmentRoomCreateBinding) owner.getBinding()).refreshList.setNoMoreData();
                    break;
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ((FragmentRoomCreateBinding) owner.getBinding()).refreshList.finishLoadMore();
                break;
            case 5:
                TribeUserCmd cmd = (TribeUserCmd) obj;
                Intrinsics.checkNotNullParameter(cmd, "it");
                owner.getClass();
                // Commands for other tribes are ignored; familyId must equal the tribeId this
                // screen shows.
                if (cmd.familyId() == owner.tribeId) {
                    UserBean user = cmd.getUser();
                    if (user != null) {
                        // remove finds the entry in both lists through UserBean equality. A null
                        // user skips removal, but the count is still refreshed.
                        owner.memberUsers.remove(user);
                        owner.memberAdapter().remove(user);
                    }
                    owner.updateMemberCount();
                    UserBean user2 = cmd.getUser();
                    // If the removed user is the current user, the screen closes through
                    // onBackPressed.
                    if (user2 != null && user2.isSelf()) {
                        owner.onBackPressed();
                        break;
                    }
                }
                break;
            case 6:
                ResponseCallbacks callbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks2, "$this$requestAsync");
                callbacks2.onSuccess = new TribeMemberCallback(owner, 1);
                callbacks2.onError = new MiscCallbacks(3);
                break;
            case 7:
                ResponseCallbacks callbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks3, "$this$requestAsync");
                callbacks3.onSuccess = new TribeMemberCallback(owner, 8);
                callbacks3.onError = new TribeMemberCallback(owner, 0);
                break;
            default:
                ApiResponse response3 = (ApiResponse) obj;
                Logger2.info(StringFormat.concat("loadMemberList:",
                        JsonUtils.toJson(response3 != null ? (ArrayList) response3.getData() : null)));
                // Rebuilds memberUsers from scratch: the tribe detail's member_list first, then
                // the fetched page. Either source may be null and is then skipped.
                owner.memberUsers.clear();
                TribeDetailBean tribeDetail = owner.tribeDetail;
                ArrayList members2 = owner.memberUsers;
                if (tribeDetail != null) {
                    ArrayList<UserBean> list2 = tribeDetail.getMember_list();
                    if (list2 != null) {
                        members2.addAll(list2);
                    }
                }
                if (response3 != null) {
                    List list3 = (ArrayList) response3.getData();
                    if (list3 != null) {
                        members2.addAll(list3);
                    }
                }
                // The list is sorted with ComparatorHolder(5) only when it has at least two
                // members.
                if (members2.size() > 1) {
                    CollectionsKt.sortWith(members2, new ComparatorHolder(5));
                }
                ((FragmentRoomCreateBinding) owner.getBinding()).refreshList.setData(members2);
                owner.updateMemberCount();
                break;
        }
        return unit;
    }
}
