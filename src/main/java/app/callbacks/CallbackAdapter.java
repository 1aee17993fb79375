/*
 * Routes many unrelated callback interfaces through one object: cookie storage, shared-flow
 * collection, IM SDK success and error callbacks, a billing product-details listener, a typeface
 * callback, and list click, refresh and load-more events. Each call casts target to the type that
 * the current method and kind expect. An adapter whose target does not match its kind therefore
 * fails with ClassCastException only when that callback fires. Cookie, flow, typeface, billing,
 * refresh and load-more methods ignore kind. onFailure, onError, both onSuccess methods and the
 * item-click handlers switch on it, and every unlisted kind falls into a default branch that has
 * its own target type.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.chat.ResultCallback;
import app.conversation.CreateGroupFragment;
import app.conversation.FinishChatActivityCoroutine;
import app.conversation.FriendInfoFragment;
import app.conversation.GroupMemberSelectFragment;
import app.conversation.GroupSettingsFragment;
import app.conversation.PagedGroupFragment;
import app.conversation.ScrollToLastJob;
import app.conversation.TribeDetailFragment;
import app.conversation.TribeMembersFragment;
import app.conversation.UserSettingsFragment;
import app.family.ui.GroupMemberFragment;
import app.family.ui.GroupNameDialog;
import app.family.ui.SendCommentFragment;
import refresh.DataCallback;
import app.listener.TypefaceCallback;
import app.tribe.detail.TribeMemberPermissionFragment;
import app.ui.BaseDialogFragment;
import app.ui.binding.LinearRefreshPanelBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.UserSettingsBinding;

import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.internal.CollapsingTextHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import util.JsonUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import coroutines.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import util.Logger2;
import util.ResourceUtils;
import util.ErrorToast;

public final class CallbackAdapter implements CookieJar, SharedFlow, Flow, V2TIMValueCallback, DataCallback, ResultCallback, TypefaceCallback, A6.a_2, ProductDetailsResponseListener, V2TIMCallback {
    /**
     * Set at construction and never changed. Each switching method handles only its own listed
     * kinds, so one number can expect different targets in different methods. For example, kind 8
     * expects a TribeDetailFragment in onError and onSuccess(Object), but falls to the
     * SendCommentFragment default in onFailure.
     */
    public final int kind;
    /**
     * The object every callback acts on. The two-argument constructor sets it, the one-argument
     * constructor leaves it null, and setProductList replaces it with a copy of the validated
     * list.
     */
    public Object target;

    private void ignoreError(int errCode, String errMsg) {}

    /**
     * Kind 5 only shows the error as a toast. Any other kind treats target as a
     * SendCommentFragment: it hides the loading state, passes the error to the failure callback
     * when one is set, toasts a converted IM error and dismisses the fragment.
     */
    public void onFailure(Throwable e) {
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(e, "throwable");
                ErrorToast.show(e);
                return;
            default: {
                Intrinsics.checkNotNullParameter(e, "throwable");
                SendCommentFragment fragment = (SendCommentFragment) this.target;
                fragment.hideLoading();
                Function1 failureCallback = fragment.failureCallback;
                if (failureCallback != null) {
                    failureCallback.invoke(e);
                }
                // The message is split on every '|' and only the first two parts are used, so
                // "42|timeout|x" toasts convertIMError(42, "timeout"). A message without '|', or
                // with a non-numeric code, throws here. createFailure wraps that into a Result
                // that is dropped, so no toast appears but dismiss still runs.
                try {
                    String message = e.getMessage();
                    if (message != null) {
                        // The message carries "code|description"
                        List parts = StringsKt.split(message, new String[]{"|"}, false, 0);
                        JsonUtils.showToast(ErrorMessageConverter.convertIMError(Integer.parseInt((String) parts.get(0)),
                                (String) parts.get(1)));
                    }
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                fragment.dismiss();
                return;
            }
        }
    }

    /**
     * Both cookie methods are synchronized on this adapter, so saves and loads through it never
     * run at the same time. For any kind they forward to a CookieJar target and add only the
     * non-null check on url.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List cookies) {
        Intrinsics.checkNotNullParameter(url, "url");

        CookieJar cookieStore = (CookieJar) this.target;
        cookieStore.saveFromResponse(url, cookies);

    }

    @Override
    public synchronized List loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");

        CookieJar cookieStore = (CookieJar) this.target;
        return cookieStore.loadForRequest(url);
    }

    /**
     * Ignores kind. The target's fields a to d build a new y7.e_2 over a fresh StringWriter. After
     * h(obj), j() and the flush, the method returns whatever text the writer holds.
     */
    public String writeObject(Object obj) {
        StringWriter writer = new StringWriter();

        try {
            y7.d_2 config = (y7.d_2) this.target;
            y7.e_2 encoder = new y7.e_2(writer, config.a, config.b, config.c, config.d);
            encoder.h(obj);
            encoder.j();
            encoder.b.flush();
        } catch (IOException e) {
        }

        return writer.toString();
    }

    @Override
    public void f(Typeface typeface) {
        CollapsingTextHelper helper = (CollapsingTextHelper) this.target;
        helper.setCollapsedTypeface(typeface);

    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return ((SharedFlow) this.target).collect(collector, continuation);
    }

    @Override
    public List getReplayCache() {
        return ((SharedFlow) this.target).getReplayCache();
    }

    /**
     * Completes the deferred target with a ProductDetailsResult built from the billing result and
     * product list. A null billingResult throws before complete is reached. A later call cannot
     * replace the first value, because complete on an already completed deferred returns false.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List products) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;

        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNull(billingResult);
        ProductDetailsResult result = new ProductDetailsResult(billingResult, products);
        deferred.complete(result);
    }

    /**
     * Rejects a null or empty list, and any list whose zzb() values, not counting
     * "play_pass_subs", hold more than one distinct value. For example, "subs", "play_pass_subs",
     * "subs" leaves the set {"subs"} and passes, while "inapp" and "subs" give size 2 and throw
     * IllegalArgumentException.
     */
    public void setProductList(List list) {
        if (list != null && !list.isEmpty()) {
            Set<String> types = new HashSet();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) iterator.next();
                if (!"play_pass_subs".equals(product.zzb())) {
                    String productType = product.zzb();
                    types.add(productType);
                }
            }

            if (types.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        } else {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }


        // Reached only after validation. List.copyOf gives an unmodifiable copy, so later edits to
        // the caller's list do not reach target. It throws NullPointerException if the list holds
        // a null element.
        this.target = List.copyOf(list);
    }

    /**
     * Kind 3 only logs. Kind 8 also hides the TribeDetailFragment's loading state, kind 10 ignores
     * the error, and kind 15 toasts the description alone. Every other kind toasts "code|desc" and
     * logs a warning. All kinds except 3 and 10 throw on a null errMsg before anything is shown.
     */
    @Override
    public void onError(int errCode, String errMsg) {
        switch (this.kind) {
            case 3:
                Logger2.logError(errCode + "|" + errMsg);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(errMsg, "desc");
                ((TribeDetailFragment) this.target).hideLoading();
                Logger2.logWarn("onError:" + errCode + "|" + errMsg);
                break;
            case 10:
                break;
            case 15:
                Intrinsics.checkNotNullParameter(errMsg, "desc");
                JsonUtils.showToast(errMsg);
                break;
            default:
                Intrinsics.checkNotNullParameter(errMsg, "desc");
                JsonUtils.showToast(errCode + "|" + errMsg);
                Logger2.logWarn("muteGroupMember onError:" + errMsg + "|" + errCode);
        }
    }

    /**
     * Kind 15 treats target as a GroupNameDialog: its callback, if set, receives the pending name
     * before the success toast and the dismiss. Every other kind dismisses a GroupMemberFragment
     * target first and then toasts the same string resource.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 15:
                GroupNameDialog dialog = (GroupNameDialog) this.target;
                Function1 callback = dialog.callback;
                if (callback != null) {
                    String pendingName = dialog.pendingName;
                    // When a callback is set, a null pendingName throws here, so neither the toast
                    // nor the dismiss happens.
                    Intrinsics.checkNotNull(pendingName);
                    callback.invoke(pendingName);
                }

                JsonUtils.showToast(ResourceUtils.getString(2131887774, (Object[]) null));
                dialog.dismiss();
                break;
            default:
                ((GroupMemberFragment) this.target).dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, (Object[]) null));
        }

    }

    public void onUserChanged(Object value) {
        UserBean data = (UserBean) value;
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(data, "data");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(data, "data");
                break;
            default:
                Intrinsics.checkNotNullParameter(data, "data");
        }

    }

    /**
     * Needs a PagedGroupFragment target whose binding is a LinearRefreshPanelBinding. The refresh
     * goes to that binding's recyclerView, whatever the kind.
     */
    public void onRefresh() {
        ((LinearRefreshPanelBinding) ((PagedGroupFragment) this.target).getBinding()).recyclerView.refresh();
    }

    /**
     * Kind 4 toggles a member in a GroupMemberSelectFragment and keeps its select-all box in step.
     * Kind 7 toggles a user in a CreateGroupFragment and updates its title. Any other kind opens a
     * member dialog from a TribeMembersFragment.
     */
    public void onItemClick(int position, Object value) {
        UserBean data = (UserBean) value;
        switch (this.kind) {
            case 4: {
                Intrinsics.checkNotNullParameter(data, "data");
                ArrayList preselected = GroupSettingsFragment.preselected;
                boolean contains = preselected.contains(data);
                boolean allSelected = true;
                GroupMemberSelectFragment fragment = (GroupMemberSelectFragment) this.target;
                // With memberType 1, a member already in the static
                // GroupSettingsFragment.preselected list cannot be toggled, so the click changes
                // nothing. For other member types every row toggles.
                if (!contains || fragment.memberType != 1) {
                    data.setSelected(!data.isSelected());
                    if (data.isSelected()) {
                        fragment.selectedMembers.add(data);
                    } else {
                        fragment.selectedMembers.remove(data);
                    }

                    fragment.getAdapter().notifyItemChanged(position);
                    int memberType = fragment.memberType;
                    HashSet selectedMembers = fragment.selectedMembers;
                    SearchPanelBinding binding;
                    // The select-all box is ticked only when the selection count equals the number
                    // of selectable rows. With 10 rows of which 3 are preselected, memberType 1
                    // needs 7 selected members, while any other member type needs all 10.
                    if (memberType == 1) {
                        binding = (SearchPanelBinding) fragment.getBinding();
                        // Preselected members are not counted as selectable
                        if (selectedMembers.size() != CollectionsKt.minus((Iterable) fragment.getAdapter().getData(), CollectionsKt.toSet(preselected)).size()) {
                            allSelected = false;
                        }
                    } else {
                        binding = (SearchPanelBinding) fragment.getBinding();
                        if (selectedMembers.size() != fragment.getAdapter().getData().size()) {
                            allSelected = false;
                        }
                    }
                    binding.checkBox.setChecked(allSelected);
                    fragment.updateConfirmButton();
                }
                break;
            }
            // Toggles the user's flag, mirrors it into selectedUsers and redraws that row. Only
            // then are the title and confirm button updated.
            case 7: {
                Intrinsics.checkNotNullParameter(data, "data");
                data.setSelected(!data.isSelected());
                boolean selected = data.isSelected();
                CreateGroupFragment fragment = (CreateGroupFragment) this.target;
                if (selected) {
                    fragment.selectedUsers.add(data);
                } else {
                    fragment.selectedUsers.remove(data);
                }

                fragment.getAdapter().notifyItemChanged(position);
                CreateGroupFragment.updateTitle(fragment);
                fragment.updateConfirmButton();
                break;
            }
            // Each click first dismisses the dialog stored from the previous click, then opens one
            // new dialog. When tribeDetail is loaded, a TribeMemberPermissionFragment gets the
            // user ID and tribe detail; otherwise a GroupMemberFragment gets the user ID and
            // groupId.
            default: {
                Intrinsics.checkNotNullParameter(data, "data");
                TribeMembersFragment fragment = (TribeMembersFragment) this.target;
                if (fragment.tribeDetail != null) {
                    BaseDialogFragment permissionDialog = fragment.permissionDialog;
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }

                    int userId = data.userId();
                    TribeDetailBean tribeDetail = fragment.tribeDetail;
                    Intrinsics.checkNotNull(tribeDetail);
                    TribeMemberPermissionFragment dialog = new TribeMemberPermissionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", userId);
                    bundle.putParcelable("tribeDetailBean", tribeDetail);
                    dialog.setArguments(bundle);
                    dialog.showSafely();
                    fragment.permissionDialog = dialog;
                } else {
                    BaseDialogFragment memberDialog = fragment.memberDialog;
                    if (memberDialog != null) {
                        memberDialog.dismiss();
                    }

                    int userId = data.userId();
                    String groupId = fragment.groupId;
                    GroupMemberFragment dialog = new GroupMemberFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", userId);
                    bundle.putString("groupId", groupId);
                    dialog.setArguments(bundle);
                    dialog.showSafely();
                    fragment.memberDialog = dialog;
                }
            }
        }

    }

    // The names of ResultCallback and refresh.DataCallback for the calls above.
    @Override
    public void onError(Throwable error) {
        onFailure(error);
    }

    @Override
    public void onItemClick(Object value) {
        onUserChanged(value);
    }

    /**
     * Change events reuse the two-argument click handler, so a change toggles selection or opens a
     * dialog exactly as a tap on that row would.
     */
    @Override
    public void onItemChanged(int position, Object value) {
        onItemClick(position, value);
    }

    public void onLoadMore() {
        ((PagedGroupFragment) this.target).onLoadMore();
    }

    public CallbackAdapter(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so any callback that uses target fails until something assigns it, such
     * as setProductList.
     */
    public CallbackAdapter(int kind1) {
        this.kind = kind1;
    }

    /**
     * Kind 3 updates the notification toggle and kind 5 starts FinishChatActivityCoroutine. Kind 8
     * gathers pages of group members, kind 10 loads messages into a FriendInfoFragment, and any
     * other kind hands a sent message to a SendCommentFragment.
     */
    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            // Only the first receive-option entry is read. The toggle is checked when its C2C
            // option equals 2 and cleared for any other value. A null or empty list leaves the
            // toggle unchanged.
            case 3: {
                List list = (List) value;
                if (list != null) {
                    V2TIMReceiveMessageOptInfo info = (V2TIMReceiveMessageOptInfo) CollectionsKt.firstOrNull(list);
                    if (info != null) {
                        Logger2.logInfo("c2CReceiveMessageOpt:" + info.getC2CReceiveMessageOpt());
                        UserSettingsBinding binding = (UserSettingsBinding) ((UserSettingsFragment) this.target).getBinding();
                        binding.notifyToggle.setChecked(info.getC2CReceiveMessageOpt() == 2);
                    }
                }
                break;
            }
            // The value is not used. Success only launches FinishChatActivityCoroutine in the
            // fragment's lifecycle scope, so the job is cancelled with that fragment's lifecycle.
            case 5: {
                GroupSettingsFragment fragment = (GroupSettingsFragment) this.target;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineLauncher.launch(3, null, new FinishChatActivityCoroutine(fragment, null), scope);
                break;
            }
            case 8: {
                V2TIMGroupMemberInfoResult result = (V2TIMGroupMemberInfoResult) value;
                Intrinsics.checkNotNullParameter(result, "groupMemberInfoResult");

                // Every exception in this branch, such as a non-numeric user ID in parseInt, is
                // caught and wrapped by createFailure into a discarded Result. A failure before
                // the nextSeq check stops paging without hideLoading being called.
                try {
                    Logger2.logInfo("loadGroupMemberList onSuccess:" + result.getMemberInfoList().size());
                    // A static list on TribeDetailFragment that this branch only appends to and
                    // prunes, so members from successive pages pile up in it.
                    ArrayList allMembers = TribeDetailFragment.allMembers;
                    List<V2TIMGroupMemberFullInfo> memberInfoList = result.getMemberInfoList();
                    Intrinsics.checkNotNullExpressionValue(memberInfoList, "getMemberInfoList(...)");
                    Iterable<V2TIMGroupMemberFullInfo> iterable = memberInfoList;
                    ArrayList members = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    TribeDetailFragment fragment = (TribeDetailFragment) this.target;

                    while (iterator.hasNext()) {
                        V2TIMGroupMemberFullInfo info = (V2TIMGroupMemberFullInfo) iterator.next();
                        String faceUrl = info.getFaceUrl();
                        String userID = info.getUserID();
                        Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                        int parsedUserId = Integer.parseInt(userID);
                        String nickName = info.getNickName();
                        String userIdText = info.getUserID();
                        Intrinsics.checkNotNullExpressionValue(userIdText, "getUserID(...)");
                        Integer userId = Integer.parseInt(userIdText);
                        // The flag is whether the member's numeric ID appears in
                        // fragment.localMembers. The constructor takes the avatar URL, nickname,
                        // numeric ID and this flag; join time is set right after.
                        boolean isAdmin = CollectionsKt.contains(fragment.localMembers, userId);
                        UserBean newUserBean = new UserBean(null, faceUrl, null, nickName, 0, parsedUserId, 0, null, null,
                                0L, 0L, 0, false, isAdmin, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0,
                                0, null, null, null, null, null, 0, null, 0, 0, -8235, 15, null);
                        newUserBean.setJoinTime(info.getJoinTime());
                        members.add(newUserBean);
                    }

                    allMembers.addAll(members);
                    // Keep paging until the last page has been loaded
                    if (result.getNextSeq() != 0L) {
                        fragment.loadMemberPage(result.getNextSeq());
                        break;
                    }

                    // Reached only on a response whose nextSeq is 0, so the super-admin filter
                    // below sees every page gathered in allMembers.
                    fragment.hideLoading();
                    ArrayList superList = new ArrayList<>();
                    // Members with is_super() set are collected, logged by user ID and removed
                    // from allMembers before the fragment redraws. For pages holding IDs 1, 2 and
                    // 3 with 2 marked super, the log reads superAdmins:[2] and only 1 and 3
                    // remain.
                    for (Object member : TribeDetailFragment.allMembers) {
                        if (((UserBean) member).is_super()) {
                            superList.add(member);
                        }
                    }

                    Set superAdmins = CollectionsKt.toSet(superList);
                    ArrayList superAdminIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(superAdmins, 10));
                    Iterator adminIterator = superAdmins.iterator();
                    while (adminIterator.hasNext()) {
                        superAdminIds.add(Integer.valueOf(((UserBean) adminIterator.next()).userId()));
                    }

                    Logger2.logInfo("superAdmins:" + superAdminIds);
                    TribeDetailFragment.allMembers.removeAll(superAdmins);
                    fragment.refreshMemberList();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                break;
            }
            // The adapter list is cleared first, so it holds only this response. Each message goes
            // to addMessage with 0 as its first argument, and a null list leaves the adapter
            // empty. The type UI update and the ScrollToLastJob launch run in either case.
            case 10: {
                List list = (List) value;
                FriendInfoFragment fragment = (FriendInfoFragment) this.target;
                fragment.getMessageAdapter().setList(null);
                if (list != null) {
                    for (V2TIMMessage message : (List<V2TIMMessage>) list) {
                        fragment.addMessage(0, message);
                    }
                }

                fragment.updateTypeUi();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineLauncher.launch(3, null, new ScrollToLastJob(fragment, null), scope);
                break;
            }
            // Hides loading and always dismisses. The success callback runs only when the message
            // is non-null and a callback is set.
            default: {
                V2TIMMessage message = (V2TIMMessage) value;
                SendCommentFragment fragment = (SendCommentFragment) this.target;
                fragment.hideLoading();
                if (message != null) {
                    Function1 successCallback = fragment.successCallback;
                    if (successCallback != null) {
                        successCallback.invoke(message);
                    }
                }

                fragment.dismiss();
            }
        }

    }

}
