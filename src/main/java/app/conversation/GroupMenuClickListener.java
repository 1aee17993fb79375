/*
 * Debounced click handler for GroupSettingsFragment, where the action value fixed at construction
 * picks the behaviour. The choices are toggling message receipt for the group, opening the paged
 * member list, opening the group's media list, showing the notification, or asking to leave. Every
 * path reads the static groupId and groupInfo on GroupSettingsFragment, so those must be loaded
 * before a click arrives. The navigation paths throw a NullPointerException when groupId is null.
 * The notification path branches on a check of the logged-in user's id: it opens an editable
 * dialog when the check passes, and a read-only notice or a toast otherwise.
 */
package app.conversation;

import android.os.Bundle;
import android.view.View;

import app.callback.GroupOptCallback;
import app.descriptor.NotificationCallback;
import app.family.ui.GroupNoticeDialogFragment;
import app.family.ui.GroupNotificationDialog;
import app.settings.MediaListFragment;
import app.ui.BaseDialogFragment;
import app.ui.binding.GroupSettingsBinding;
import util.JsonUtils;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.ResourceUtils;
import com.prilevio.app.R;

import java.util.ArrayList;

/**
 * Listener for group menu actions.
 */
public final class GroupMenuClickListener extends DebouncingClickListener {
    public final int action;
    public final GroupSettingsFragment owner;

    public GroupMenuClickListener(GroupSettingsFragment groupsettingsfragment, int i) {
        action = i;
        owner = groupsettingsfragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int i = action;
        GroupSettingsFragment groupsettingsfragment = owner;
        switch(i) {
            
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // flag is the opposite of the switch's current checked state, so the request asks
                // for the toggled setting: 2 is sent when the switch was unchecked, and 0 when it
                // was checked.
                boolean flag = !((GroupSettingsBinding)groupsettingsfragment.getBinding()).muteItem.checked;
                // The switch is not changed here; GroupOptCallback receives the new flag and the
                // fragment.
                V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(GroupSettingsFragment.groupId, flag ? 2 : 0, new GroupOptCallback(groupsettingsfragment, 10, flag));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                String s = GroupSettingsFragment.groupId;
                Intrinsics.checkNotNull(s);
                PagedGroupFragment pagedgroupfragment = new PagedGroupFragment();
                Bundle bundle = new Bundle();
                bundle.putString("groupId", s);
                pagedgroupfragment.setArguments(bundle);
                // The new page receives only the group id, under the key groupId.
                groupsettingsfragment.rootStart(pagedgroupfragment);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                String s1 = GroupSettingsFragment.groupId;
                Intrinsics.checkNotNull(s1);
                MediaListFragment medialistfragment = new MediaListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 3);
                bundle1.putString("id", s1);
                medialistfragment.setArguments(bundle1);
                groupsettingsfragment.rootStart(medialistfragment);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                ArrayList arraylist = GroupSettingsFragment.memberCache;
                LoginUserBean loginuserbean = (LoginUserBean)groupsettingsfragment.loginUser.getValue();
                String s5 = null;
                // A null login user passes null into the check rather than skipping it.
                if(com.obdarel.sdk.pri_mini.L_2.r(loginuserbean != null ? Integer.valueOf(loginuserbean.getId()) : null))
                {
                    V2TIMGroupInfo v2timgroupinfo2 = GroupSettingsFragment.groupInfo;
                    if(v2timgroupinfo2 != null)
                    {
                        BaseDialogFragment basedialogfragment = groupsettingsfragment.notificationDialog;
                        if(basedialogfragment != null)
                        {
                            // Any earlier notification dialog is dismissed first, and the new one
                            // is stored in notificationDialog, so repeated clicks leave at most
                            // one such dialog open.
                            basedialogfragment.dismiss();
                        }
                        String s3 = GroupSettingsFragment.groupId;
                        Intrinsics.checkNotNull(s3);
                        // Throws if the group has no notification text, because the dialog needs a
                        // non-null value.
                        String s6 = v2timgroupinfo2.getNotification();
                        Intrinsics.checkNotNullExpressionValue(s6, "getNotification(...)");
                        GroupNotificationDialog groupnotificationdialog = new GroupNotificationDialog(s3, s6);
                        groupnotificationdialog.callback = new NotificationCallback(groupsettingsfragment, 3);
                        groupnotificationdialog.showSafely();
                        groupsettingsfragment.notificationDialog = groupnotificationdialog;
                    }
                } else
                {
                    V2TIMGroupInfo v2timgroupinfo = GroupSettingsFragment.groupInfo;
                    String s2 = v2timgroupinfo != null ? v2timgroupinfo.getNotification() : null;
                    // Both null and empty notifications fall through to the toast; for example, a
                    // notification of "" shows has_no_notification instead of an empty notice.
                    if(s2 != null && s2.length() != 0)
                    {
                        String s4 = GroupSettingsFragment.groupId;
                        Intrinsics.checkNotNull(s4);
                        // groupInfo is read a second time for the content, and checkNotNull guards
                        // the value passed on.
                        V2TIMGroupInfo v2timgroupinfo1 = GroupSettingsFragment.groupInfo;
                        if(v2timgroupinfo1 != null)
                        {
                            s5 = v2timgroupinfo1.getNotification();
                        }
                        Intrinsics.checkNotNull(s5);
                        GroupNoticeDialogFragment groupnoticedialogfragment = new GroupNoticeDialogFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("content", s5);
                        bundle3.putString("groupId", s4);
                        groupnoticedialogfragment.setArguments(bundle3);
                        groupnoticedialogfragment.showSafely();
                    } else
                    {
                        JsonUtils.showToast(ResourceUtils.getString(R.string.has_no_notification, null));
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                GroupSettingsFragment.showLeaveDialog(groupsettingsfragment);
                return;
        }
    }
}
