/*
 * Debounced click handler for TribeDetailFragment whose action value selects one of five paths:
 * toggle message receipt, edit the group name, edit or view the group notification, show the leave
 * dialog, or open TribeMembersFragment (the default). State comes from the static groupId and
 * groupInfo on TribeDetailFragment and from getCurrentUser. Both edit paths first run a check on
 * the current user's id. Each keeps the dialog it opens in a fragment field, so the next click
 * dismisses that dialog before showing a new one.
 */
package app.conversation;

import com.prilevio.app.R;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseDialogFragment;
import app.family.ui.GroupNameDialog;
import app.family.ui.GroupNoticeDialogFragment;
import app.family.ui.GroupNotificationDialog;
import app.callback.GroupOptCallback;
import util.JsonUtils;
import app.ui.binding.TribeDetailBinding;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.ResourceUtils;

import java.util.ArrayList;

public final class GroupSettingsClickListener extends DebouncingClickListener {
    public final int action;
    public final TribeDetailFragment owner;

    public GroupSettingsClickListener(TribeDetailFragment tribeDetailFragment, int i) {
        this.action = i;
        this.owner = tribeDetailFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int i = this.action;
        TribeDetailFragment tribeDetailFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // z inverts the switch's present state, so 2 is requested when the switch was
                // unchecked and 0 when it was checked; z also goes to GroupOptCallback with action
                // 11.
                boolean z = !((TribeDetailBinding) tribeDetailFragment.getBinding()).muteItem.checked;
                V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(TribeDetailFragment.groupId, z ? 2 : 0, new GroupOptCallback(tribeDetailFragment, 11, z));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                ArrayList arrayList = TribeDetailFragment.memberCache;
                LoginUserBean currentUser = tribeDetailFragment.getCurrentUser();
                // When the check fails, or groupInfo is null, the click does nothing; there is no
                // read-only fallback for the name.
                if (com.obdarel.sdk.pri_mini.J0_2.n(currentUser != null ? Integer.valueOf(currentUser.getId()) : null)) {
                    V2TIMGroupInfo v2TIMGroupInfo = TribeDetailFragment.groupInfo;
                    if (v2TIMGroupInfo != null) {
                        BaseDialogFragment baseDialogFragment = tribeDetailFragment.nameDialog;
                        if (baseDialogFragment != null) {
                            baseDialogFragment.dismiss();
                        }
                        String str = TribeDetailFragment.groupId;
                        Intrinsics.checkNotNull(str);
                        String groupName = v2TIMGroupInfo.getGroupName();
                        // Throws a NullPointerException if the group name is null.
                        Intrinsics.checkNotNullExpressionValue(groupName, "getGroupName(...)");
                        GroupNameDialog groupNameDialog = new GroupNameDialog(str, groupName);
                        // Action 0 makes the dialog's result set the group name in groupInfo and
                        // refresh the header.
                        groupNameDialog.callback = new GroupInfoEditCallback(tribeDetailFragment, 0);
                        groupNameDialog.showSafely();
                        tribeDetailFragment.nameDialog = groupNameDialog;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                ArrayList arrayList2 = TribeDetailFragment.memberCache;
                LoginUserBean currentUser2 = tribeDetailFragment.getCurrentUser();
                if (com.obdarel.sdk.pri_mini.J0_2.n(currentUser2 != null ? Integer.valueOf(currentUser2.getId()) : null)) {
                    V2TIMGroupInfo v2TIMGroupInfo2 = TribeDetailFragment.groupInfo;
                    if (v2TIMGroupInfo2 != null) {
                        BaseDialogFragment baseDialogFragment2 = tribeDetailFragment.notificationDialog;
                        if (baseDialogFragment2 != null) {
                            baseDialogFragment2.dismiss();
                        }
                        String str2 = TribeDetailFragment.groupId;
                        Intrinsics.checkNotNull(str2);
                        String notification = v2TIMGroupInfo2.getNotification();
                        Intrinsics.checkNotNullExpressionValue(notification, "getNotification(...)");
                        GroupNotificationDialog groupNotificationDialog = new GroupNotificationDialog(str2, notification);
                        // Action 1 routes the returned text to setNotification instead.
                        groupNotificationDialog.callback = new GroupInfoEditCallback(tribeDetailFragment, 1);
                        groupNotificationDialog.showSafely();
                        tribeDetailFragment.notificationDialog = groupNotificationDialog;
                        return;
                    }
                    // A user who passes the check but has no groupInfo loaded gets neither a
                    // dialog nor a toast.
                    return;
                }
                V2TIMGroupInfo v2TIMGroupInfo3 = TribeDetailFragment.groupInfo;
                String str3;
                // str3 ends up null when groupInfo or its notification is missing, and the next
                // test treats that like an empty string.
                if (v2TIMGroupInfo3 == null || (str3 = v2TIMGroupInfo3.getNotification()) == null) {
                    str3 = null;
                }
                // Example: a notification of "" shows the has_no_notification toast, while "Meet
                // at 8" opens the read-only notice with that text and the group id.
                if (str3 == null || str3.length() == 0) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.has_no_notification, null));
                    return;
                }
                String str4 = TribeDetailFragment.groupId;
                Intrinsics.checkNotNull(str4);
                V2TIMGroupInfo v2TIMGroupInfo4 = TribeDetailFragment.groupInfo;
                String content = null;
                if (v2TIMGroupInfo4 != null) {
                    content = v2TIMGroupInfo4.getNotification();
                }
                // Re-reads groupInfo for the content; checkNotNull throws if it became null
                // between the two reads.
                Intrinsics.checkNotNull(content);
                GroupNoticeDialogFragment groupNoticeDialogFragment = new GroupNoticeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                bundle.putString("groupId", str4);
                groupNoticeDialogFragment.setArguments(bundle);
                groupNoticeDialogFragment.showSafely();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                TribeDetailFragment.showLeaveDialog(tribeDetailFragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                String str5 = TribeDetailFragment.groupId;
                Intrinsics.checkNotNull(str5);
                // The default action opens the member list, passing the group id under groupId;
                // checkNotNull throws first if groupId is null.
                TribeMembersFragment tribeMembersFragment = new TribeMembersFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("groupId", str5);
                tribeMembersFragment.setArguments(bundle2);
                tribeDetailFragment.rootStart(tribeMembersFragment);
                return;
        }
    }
}
