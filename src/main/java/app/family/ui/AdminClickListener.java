/*
 * Handles the action buttons of the group-member sheet and picks one behaviour from the mode
 * passed at construction. Mode 0 asks for confirmation and hands the OK press to
 * AdminDialogCallback. Modes 1 and 2 change the member's IM group role and report back through
 * RoleChangeCallback. Mode 3 and any other mode change a setting through
 * GroupMemberFragment.handleToggle. Every branch reads its group and user from the shared
 * fragment.
 */
package app.family.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;

import app.dialog2.MessageDialog;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.ResourceUtils;

public final class AdminClickListener extends DebouncingClickListener {
    /**
     * Values 0 to 3 select fixed branches, and any other value falls to the default branch, which
     * calls handleToggle with false.
     */
    public final int mode;
    public final GroupMemberFragment dialog;

    public AdminClickListener(GroupMemberFragment groupMemberFragment, int i) {
        this.mode = i;
        this.dialog = groupMemberFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    GroupMemberFragment groupMemberFragment = this.dialog;
                    // The sheet is dismissed before the null check, so it closes even when no
                    // confirmation follows. The confirm dialog is then built on the top activity,
                    // not on the sheet.
                    groupMemberFragment.dismiss();
                    if (groupMemberFragment.user != null) {
                        try {
                            Activity activity = ResourceUtils.getTopActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "getTopActivity(...)");
                            MessageDialog messageDialog = new MessageDialog(activity);
                            messageDialog.setMessage(ResourceUtils.getString(2131887073, null));
                            messageDialog.setOkText(ResourceUtils.getString(2131886667, null));
                            messageDialog.okTextColor = 2131101055;
                            messageDialog.okBgResId = 2131231621;
                            messageDialog.onOkClick = new AdminDialogCallback(groupMemberFragment, 0);
                            messageDialog.show();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    GroupMemberFragment groupMemberFragment = this.dialog;
                    // Role 300 is paired with RoleChangeCallback mode 1, which logs its errors as
                    // setGroupAdmin. The user ID is sent as its string form.
                    V2TIMManager.getGroupManager().setGroupMemberRole(groupMemberFragment.groupId, String.valueOf(groupMemberFragment.userId), 300, new RoleChangeCallback(groupMemberFragment, 1));
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    GroupMemberFragment groupMemberFragment = this.dialog;
                    // Role 200 is paired with mode 0, which logs its errors as cancelGroupAdmin.
                    V2TIMManager.getGroupManager().setGroupMemberRole(groupMemberFragment.groupId, String.valueOf(groupMemberFragment.userId), 200, new RoleChangeCallback(groupMemberFragment, 0));
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                GroupMemberFragment.handleToggle(this.dialog, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                GroupMemberFragment.handleToggle(this.dialog, false);
                return;
        }
    }
}
