/*
 * Handles the rename sheet's buttons: mode 0 closes the sheet, and any other mode sends
 * pendingName to the IM SDK as the group's new name, with CallbackAdapter receiving the result.
 */
package app.family.ui;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import app.callbacks.CallbackAdapter;
import app.ui.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class NameSaveClickListener extends DebouncingClickListener {
    public final int mode;
    public final GroupNameDialog dialog;

    public NameSaveClickListener(GroupNameDialog groupNameDialog, int i) {
        this.mode = i;
        this.dialog = groupNameDialog;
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
                    String f = this.dialog.pendingName;
                    // A null or empty pending name sends nothing and leaves the sheet open, so
                    // pressing OK on a cleared field has no visible effect.
                    if (f != null && f.length() != 0) {
                        V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
                        v2TIMGroupInfo.setGroupID(this.dialog.groupId);
                        v2TIMGroupInfo.setGroupName(this.dialog.pendingName);
                        // Only the group ID and the name are filled in, and the sheet stays open
                        // at this point while the request is in flight.
                        V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new CallbackAdapter(this.dialog, 15));
                    }
                    return;
                }
        }
    }
}
