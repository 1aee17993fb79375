/*
 * Handles the notification sheet's buttons: mode 0 closes the sheet, and any other mode reads the
 * edit field and asks the IM SDK to set it as the group notification. Both the sheet and the
 * request object are passed to GroupNotificationCallback.
 */
package app.family.ui;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import app.ui.BaseDialogFragment;
import app.ui.binding.GroupNotificationBinding;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class NotificationSaveClickListener extends DebouncingClickListener {
    public final int mode;
    public final GroupNotificationDialog dialog;

    public NotificationSaveClickListener(GroupNotificationDialog groupNotificationDialog, int i) {
        this.mode = i;
        this.dialog = groupNotificationDialog;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    BaseDialogFragment baseDialogFragment = this.dialog;
                    baseDialogFragment.dismiss();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                    v2TIMGroupInfo.setGroupID(this.dialog.groupId);
                    // The text is read from the field at click time with no emptiness check, so an
                    // empty field is sent as an empty notification, whereas the name sheet ignores
                    // empty input.
                    v2TIMGroupInfo.setNotification(String.valueOf(((GroupNotificationBinding) this.dialog.getBinding()).etContent.getText()));
                    V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new GroupNotificationCallback(this.dialog, v2TIMGroupInfo));
                    return;
                }
        }
    }
}
