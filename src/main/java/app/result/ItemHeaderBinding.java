package app.result;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.R;
import app.chat.ResultCallback;
import app.conversation.CreateGroupFragment;
import app.conversation.GroupSettingsFragment;
import app.conversation.PagedGroupFragment;
import app.conversation.TribeMembersFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.prilevio.app.ui.LoginActivity;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import util.ErrorToast;

/**
 * Merged class: the binding of the plain list header (item_header, a LinearLayout root), and
 * callbacks switched on kind:
 *   9  login by mobile id (first = LoginActivity, second = the id dialog),
 *   12 delayed queue (primary = LinkedList of Runnables),
 *   22 group member list of GroupSettingsFragment (first = continuation, second = fragment),
 *   23 unmute of a group member (first = PagedGroupFragment, second = the UserBean),
 *   24 friends' user info for CreateGroupFragment (first = fragment, second = continuation),
 *   26 conversation list for TribeMembersFragment (first = fragment, second = continuation),
 *   27 the billing library's ProductDetailsParams builder (first = product details, second = offer token),
 *   and the call holder read by app.dispatch.TaskRunnable (call).
 */
public final class ItemHeaderBinding implements ViewBinding, ResultCallback, V2TIMValueCallback, V2TIMCallback {
    public final int kind;
    public Object first;
    public Object second;

    /** Kind 12: the queue; its head is the entry now running. */
    public Object primary = new LinkedList();
    /** Kind 12: pause before the next entry runs. */
    public long delay;
    /** The wrapped call of a call holder. */
    public Object call;

    public final LinearLayout rootLayout;
    public final LinearLayout rootView;
    /** The empty-state image of the header layout (ListStateFragment sets it). */
    public final android.widget.ImageView ivNoData;

    public ItemHeaderBinding(LinearLayout rootView) {
        this.kind = -1;
        this.rootLayout = rootView;
        this.rootView = rootView;
        this.ivNoData = rootView.findViewById(R.id.ivNoData);
    }

    public ItemHeaderBinding(int kind, boolean unused) {
        this.kind = kind;
        this.rootLayout = null;
        this.rootView = null;
        this.ivNoData = null;
    }

    public ItemHeaderBinding(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.rootLayout = null;
        this.rootView = null;
        this.ivNoData = null;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_header, null, false));
    }

    public static ItemHeaderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemHeaderBinding((LinearLayout) view);
    }

    /** Kind 27: ProductDetailsParams.Builder.build(). */
    public BillingFlowParams.ProductDetailsParams build() {
        return BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails((ProductDetails) first)
                .setOfferToken((String) second)
                .build();
    }

    /** Kind 12: runs the entry now at the head of the queue after the delay. */
    public void runNextDelayed() {
        Runnable next = (Runnable) ((LinkedList) primary).peek();
        if (next != null) {
            new Handler(Looper.getMainLooper()).postDelayed(next, delay);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 9:
                LoginActivity.Companion.launchLoginCoroutine((LoginActivity) first);
                return;
            case 22: {
                GroupSettingsFragment fragment = (GroupSettingsFragment) second;
                fragment.getMList().clear();
                V2TIMGroupMemberInfoResult memberResult = (V2TIMGroupMemberInfoResult) result;
                if (memberResult != null && memberResult.getMemberInfoList() != null) {
                    fragment.getMList().addAll(memberResult.getMemberInfoList());
                }
                ((Continuation) first).resumeWith(fragment.getMList());
                return;
            }
            case 24: {
                CreateGroupFragment fragment = (CreateGroupFragment) first;
                if (result != null) {
                    for (V2TIMUserFullInfo info : (List<V2TIMUserFullInfo>) result) {
                        UserBean user = new UserBean();
                        user.setUser_id(Integer.parseInt(info.getUserID()));
                        user.setNickname(info.getNickName());
                        user.setAvatar(info.getFaceUrl());
                        fragment.getMembers().add(user);
                    }
                }
                ((Continuation) second).resumeWith(Unit.INSTANCE);
                return;
            }
            case 26: {
                TribeMembersFragment fragment = (TribeMembersFragment) first;
                fragment.getDataMap().clear();
                V2TIMConversationResult conversationResult = (V2TIMConversationResult) result;
                if (conversationResult != null && conversationResult.getConversationList() != null) {
                    for (V2TIMConversation conversation : conversationResult.getConversationList()) {
                        fragment.getDataMap().put(conversation.getUserID(), conversation);
                    }
                }
                ((Continuation) second).resumeWith(fragment.getDataMap());
                return;
            }
            default:
                return;
        }
    }

    /** Kind 23: the member is unmuted, so the list is loaded again. */
    @Override
    public void onSuccess() {
        ((PagedGroupFragment) first).onRefresh();
    }

    /** Kind 9: the login failed. */
    @Override
    public void onError(Throwable error) {
        ((LoginActivity) first).hideLoading();
        ErrorToast.show(error);
    }

    /** The IM call failed; a waiting caller is resumed with what it has. */
    @Override
    public void onError(int code, String desc) {
        switch (kind) {
            case 22:
                ((Continuation) first).resumeWith(((GroupSettingsFragment) second).getMList());
                return;
            case 24:
                ((Continuation) second).resumeWith(Unit.INSTANCE);
                return;
            case 26:
                ((Continuation) second).resumeWith(((TribeMembersFragment) first).getDataMap());
                return;
            default:
                return;
        }
    }
}
