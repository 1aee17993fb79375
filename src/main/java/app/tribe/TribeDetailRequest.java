/*
 * Implements the tribe detail screen's request callbacks as one Function1, with the integer type
 * choosing the step. Setup steps (1, 2, 5, 8, 9, 18, 22 and the default) receive a
 * ResponseCallbacks and install further instances as its onSuccess and onError, pairing each
 * request with a success step and an error step. Success steps store results on the shared
 * TribeDetailFragment2, queue local saves on AsyncExecutor's scope and refresh sections. Error
 * steps show a toast, and most of them also hide loading. Command steps refresh only when the
 * command's family id matches the fragment's tribe. The detail step (10) cancels the poll job and
 * requests the apply count, and that count's step (23) starts a new poll job.
 */
package app.tribe;

import app.api.RoomApi;
import app.api.UserApi;
import app.ui.binding.TribeDetailBinding2;
import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.SaveTribeDetailTask;
import app.chat.SaveTribeMemberListTask;
import app.chat.SaveTribeTaskListTask;
import app.core.AppServiceLocator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import app.level.CallbackHub;
import net.ellazo.ResponseCallbacks;
import app.parcel.CompanionFactory;
import request.RequestLauncher;
import app.room.RoomCallbacks;
import text.StringFormat;
import util.JsonUtils;
import util.Logger2;
import util.ResourceUtils;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.Group;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.TaskInfoBean;
import com.prilevio.common.net.bean.TribeApplyCountBean;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import util.ErrorToast;
import coroutines.CoroutineLauncher;

public final class TribeDetailRequest implements Function1<Object, Unit> {
    // selects which request step or callback this instance acts as
    public final int type;
    /**
     * Every step reads or writes this fragment, and any instance a step creates keeps the same
     * fragment.
     */
    public final TribeDetailFragment2 presenter;

    public TribeDetailRequest(TribeDetailFragment2 tribeDetailFragment, int i) {
        this.type = i;
        this.presenter = tribeDetailFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.type) {
            case 0: {
                TribeUserCmd cmd = (TribeUserCmd) obj;
                // Commands for other tribes are ignored. On a match, a toast is shown and the
                // whole screen reloads.
                if (cmd.familyId() == this.presenter.tribeId) {
                    JsonUtils.showToast(ResourceUtils.getString(2131887775, null));
                    this.presenter.refresh();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Task-list request: success goes to step 3 and failure to a RoomCallbacks
                // handler.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 3);
                callbacks.onError = new RoomCallbacks(29);
                return Unit.INSTANCE;
            }
            case 2: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Detail request: success goes to step 10 and failure to step 11.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 10);
                callbacks.onError = new TribeDetailRequest(this.presenter, 11);
                return Unit.INSTANCE;
            }
            case 3: {
                ApiResponse response = (ApiResponse) obj;
                String currentGroupId = ChatSession.currentGroupId;
                ChatSession cache = AppServiceLocator.getInstance();
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                // Without a logged-in user this save uses 0 as the user id, whereas steps 6 and 10
                // pass null in that case.
                Integer userId = loginUser != null ? Integer.valueOf(loginUser.getId()) : Integer.valueOf(0);
                Integer tribeId = this.presenter.tribeId;
                ArrayList taskList = response != null ? (ArrayList) response.getData() : null;
                CoroutineScope scope = AsyncExecutor.scope;
                // The raw list, null included, is queued for saving on AsyncExecutor's scope
                // before it is split below.
                CoroutineLauncher.launch(3, null, new SaveTribeTaskListTask(cache, tribeId, userId, taskList, null), scope);
                ArrayList data;
                ArrayList doneList;
                // The data is split twice: tasks [A done, B open, C done] give doneTasks [A, C]
                // and undoneTasks [B]. A null response or null data leaves both lists null, not
                // empty.
                if (response != null && (data = (ArrayList) response.getData()) != null) {
                    ArrayList filtered = new ArrayList();
                    for (Object task : data) {
                        if (((TaskInfoBean) task).isDone()) {
                            filtered.add(task);
                        }
                    }
                    doneList = new ArrayList(filtered);
                } else {
                    doneList = null;
                }
                this.presenter.doneTasks = doneList;
                if (doneList != null) {
                    // Each done task's type label is overwritten with a string resource. These are
                    // the same objects held by the list passed to the save task.
                    for (Object task : doneList) {
                        ((TaskInfoBean) task).setTask_type(ResourceUtils.getString(2131886662, null));
                    }
                }
                ArrayList undoneList = null;
                if (response != null) {
                    ArrayList data2 = (ArrayList) response.getData();
                    if (data2 != null) {
                        ArrayList filtered2 = new ArrayList();
                        for (Object task : data2) {
                            if (!((TaskInfoBean) task).isDone()) {
                                filtered2.add(task);
                            }
                        }
                        undoneList = new ArrayList(filtered2);
                    }
                }
                this.presenter.undoneTasks = undoneList;
                // The task section and join state are refreshed only after both lists are
                // assigned.
                this.presenter.updateTaskSection();
                this.presenter.updateJoinState();
                return Unit.INSTANCE;
            }
            case 4: {
                TribeUserCmd cmd = (TribeUserCmd) obj;
                if (cmd.familyId() == this.presenter.tribeId) {
                    this.presenter.refresh();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Success goes to step 14, which ignores the body; failure goes to MiscCallbacks
                // mode 0.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 14);
                callbacks.onError = new MiscCallbacks(0);
                return Unit.INSTANCE;
            }
            case 6: {
                ApiResponse response = (ApiResponse) obj;
                Logger2.debug(StringFormat.format("loadMemberList:", JsonUtils.toJson(response != null ? (ArrayList) response.getData() : null)));
                ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.finishRefresh();
                this.presenter.members = response != null ? (ArrayList) response.getData() : null;
                // Load-more is enabled once a member list arrives. When the data is null, the
                // load-more setting is left as it was.
                if (response != null && ((ArrayList) response.getData()) != null) {
                    ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.refreshLayout.setEnableLoadMore(true);
                }
                String currentGroupId = ChatSession.currentGroupId;
                ChatSession cache = AppServiceLocator.getInstance();
                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                Integer userId = (loginUser != null ? Integer.valueOf(loginUser.getId()) : null);
                Integer tribeId = this.presenter.tribeId;
                ArrayList memberList = response != null ? (ArrayList) response.getData() : null;
                CoroutineScope scope = AsyncExecutor.scope;
                // With nobody logged in, the member list is saved with a null user id.
                CoroutineLauncher.launch(3, null, new SaveTribeMemberListTask(cache, tribeId, userId, memberList, null), scope);
                this.presenter.updateMemberSection();
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable error = (Throwable) obj;
                ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.finishRefresh();
                // A member-list failure only stops the indicator and toasts; the members field
                // keeps its earlier value.
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            case 8: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Success goes to step 15 and failure to step 16.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 15);
                callbacks.onError = new TribeDetailRequest(this.presenter, 16);
                return Unit.INSTANCE;
            }
            case 9: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Success goes to step 17 and failure to MiscCallbacks mode 1.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 17);
                callbacks.onError = new MiscCallbacks(1);
                return Unit.INSTANCE;
            }
            case 10: {
                ApiResponse response = (ApiResponse) obj;
                // Loading is hidden before the null checks, so a null response still clears it but
                // changes nothing else.
                this.presenter.hideLoading();
                Logger2.debug(StringFormat.format("loadTribeDetailInfo:", JsonUtils.toJson(response != null ? (TribeDetailBean) response.getData() : null)));
                if (response != null) {
                    TribeDetailBean data = (TribeDetailBean) response.getData();
                    if (data != null) {
                        this.presenter.tribeDetail = data;
                        List<UserBean> member_list = data.getMember_list();
                        // first member with the owner role and a valid user id
                        UserBean owner = null;
                        // Members [role 1 id 0, role 2 id 7, role 1 id 5] give the id-5 member. If
                        // no member qualifies, owner becomes null and replaces any earlier owner.
                        if (member_list != null) {
                            Iterator iterator = member_list.iterator();
                            while (iterator.hasNext()) {
                                UserBean member = (UserBean) iterator.next();
                                if (member.getRole() == 1 && member.userId() > 0) {
                                    owner = member;
                                    break;
                                }
                            }
                        }
                        this.presenter.owner = owner;
                        List<UserBean> member_list2 = data.getMember_list();
                        ArrayList admins = null;
                        // Role-2 members are kept in list order. A null member list leaves admins
                        // null.
                        if (member_list2 != null) {
                            ArrayList filtered = new ArrayList();
                            for (Object member : member_list2) {
                                if (((UserBean) member).getRole() == 2) {
                                    filtered.add(member);
                                }
                            }
                            admins = new ArrayList(filtered);
                        }
                        this.presenter.admins = admins;
                        String currentGroupId = ChatSession.currentGroupId;
                        ChatSession cache = AppServiceLocator.getInstance();
                        LoginUserBean loginUser = CompanionFactory.getLoginUser();
                        Integer userId = (loginUser != null ? Integer.valueOf(loginUser.getId()) : null);
                        Integer tribeId = this.presenter.tribeId;
                        CoroutineScope scope = AsyncExecutor.scope;
                        CoroutineLauncher.launch(3, null, new SaveTribeDetailTask(cache, tribeId, userId, data, null), scope);
                        V2TIMGroupManager groupManager = V2TIMManager.getGroupManager();
                        TribeDetailBean tribeDetail = this.presenter.tribeDetail;
                        List<Group> group_list;
                        ArrayList<String> groupIds;
                        // Group ids come from the detail just stored. A null group list sends null
                        // to getGroupsInfo.
                        if (tribeDetail != null && (group_list = tribeDetail.getGroup_list()) != null) {
                            groupIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group_list, 10));
                            for (Group group : group_list) {
                                groupIds.add(group.getGroup_id());
                            }
                        } else {
                            groupIds = null;
                        }
                        // Group info is delivered asynchronously by the IM SDK to a CallbackHub
                        // bound to the fragment.
                        groupManager.getGroupsInfo(groupIds, new CallbackHub(this.presenter, 23));
                        this.presenter.refreshAll();
                        // Any running poll is cancelled before the apply count is requested. Step
                        // 23 then stores a fresh poll job, so the old poll does not keep running
                        // beside it.
                        Job loadJob = this.presenter.loadJob;
                        if (loadJob != null) {
                            loadJob.cancel(null);
                        }
                        this.presenter.loadApplyCount();
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Throwable error = (Throwable) obj;
                this.presenter.hideLoading();
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            case 12: {
                Throwable error = (Throwable) obj;
                // Same handling as steps 11, 16 and 24.
                this.presenter.hideLoading();
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            case 13: {
                TribeUserCmd cmd = (TribeUserCmd) obj;
                if (cmd.familyId() == this.presenter.tribeId) {
                    this.presenter.refresh();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ApiResponse response = (ApiResponse) obj;
                // Any success shows the same toast as step 0 and reloads the screen.
                JsonUtils.showToast(ResourceUtils.getString(2131887775, null));
                this.presenter.refresh();
                return Unit.INSTANCE;
            }
            case 15: {
                ApiResponse response = (ApiResponse) obj;
                UserApi userApi = UserApi.INSTANCE;
                // The first response is carried into the callback of the prize-list request.
                userApi.requestAsync(userApi.getSignPrizeList(), new PrizeDialogCallback(this.presenter, response, 0));
                return Unit.INSTANCE;
            }
            case 16: {
                Throwable error = (Throwable) obj;
                this.presenter.hideLoading();
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            case 17: {
                ApiResponse response = (ApiResponse) obj;
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                TribeDetailFragment2 tribeDetailFragment = this.presenter;
                // After the toast, the family info is fetched again with step 2's wiring, so
                // success goes to step 10 and failure to step 11.
                RequestLauncher.launch(UserApi.INSTANCE.requestAsync(RoomApi.INSTANCE.getFamilyInfo(tribeDetailFragment.tribeId), new TribeDetailRequest(tribeDetailFragment, 2)), tribeDetailFragment);
                return Unit.INSTANCE;
            }
            case 18: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Paged member load: success goes to step 19 and failure to step 20.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 19);
                callbacks.onError = new TribeDetailRequest(this.presenter, 20);
                return Unit.INSTANCE;
            }
            case 19: {
                ApiResponse response = (ApiResponse) obj;
                ArrayList data;
                String json;
                if (response != null && (data = (ArrayList) response.getData()) != null) {
                    json = JsonUtils.toJson(data);
                } else {
                    json = null;
                }
                Logger2.info(json);
                // pageIndex advances on every successful page, even an empty one, before the page
                // is appended.
                this.presenter.pageIndex++;
                ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.addData(response != null ? (ArrayList) response.getData() : null);
                ArrayList page = null;
                if (response != null) {
                    page = (ArrayList) response.getData();
                }
                // A null or empty page marks the end of paging. A page of 0 items stops load-more,
                // while a page of 3 does not.
                if (page == null || page.isEmpty()) {
                    ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.setNoMoreData();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Throwable error = (Throwable) obj;
                ErrorToast.show(error);
                ((TribeDetailBinding2) this.presenter.getBinding()).refreshRecycler.showError();
                return Unit.INSTANCE;
            }
            case 21: {
                TribeUserCmd cmd = (TribeUserCmd) obj;
                if (cmd.familyId() == this.presenter.tribeId) {
                    this.presenter.refresh();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Apply-count request: success goes to step 23 and failure to MiscCallbacks mode
                // 2.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 23);
                callbacks.onError = new MiscCallbacks(2);
                return Unit.INSTANCE;
            }
            case 23: {
                ApiResponse response = (ApiResponse) obj;
                Logger2.debug(StringFormat.format("loadApplyList:", JsonUtils.toJson(response != null ? (ArrayList) response.getData() : null)));
                int totalNumber = 0;
                if (response != null) {
                    ArrayList data = (ArrayList) response.getData();
                    if (data != null) {
                        // Only the first element's total_number is used. A null response, null
                        // data, an empty list or a null first element all give 0.
                        TribeApplyCountBean tribeApplyCountBean = (TribeApplyCountBean) CollectionsKt.firstOrNull(data);
                        if (tribeApplyCountBean != null) {
                            totalNumber = tribeApplyCountBean.getTotal_number();
                        }
                    }
                }
                this.presenter.applyCount = totalNumber;
                this.presenter.updateApplyBadge();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.presenter);
                TribeDetailFragment2 tribeDetailFragment = this.presenter;
                // The poll runs in the fragment's lifecycle scope, and its Job replaces loadJob so
                // step 10 can cancel it on the next detail load.
                tribeDetailFragment.loadJob = CoroutineLauncher.launch(3, null, (poll, continuation) -> TribeDetailPollCoroutineKt.pollTribeDetail(tribeDetailFragment, continuation), scope);
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable error = (Throwable) obj;
                this.presenter.hideLoading();
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            default: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // Any type not matched above wires the member-list request: success goes to step 6
                // and failure to step 7.
                callbacks.onSuccess = new TribeDetailRequest(this.presenter, 6);
                callbacks.onError = new TribeDetailRequest(this.presenter, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
