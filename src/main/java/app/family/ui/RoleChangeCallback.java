/*
 * Reports the outcome of a group role change: mode 0 handles removing an admin and any other mode
 * handles granting one, as their log text shows.
 */
package app.family.ui;

import com.tencent.imsdk.v2.V2TIMCallback;

import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import util.Logger2;
import util.ResourceUtils;

public final class RoleChangeCallback implements V2TIMCallback {
    public final int mode;
    public final GroupMemberFragment fragment;

    public RoleChangeCallback(GroupMemberFragment groupMemberFragment, int i) {
        this.mode = i;
        this.fragment = groupMemberFragment;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                // A null desc throws here, before any toast is shown; this mode shows desc alone.
                Intrinsics.checkNotNullParameter(str, "desc");
                JsonUtils.showToast(str);
                Logger2.log("cancelGroupAdmin onError:" + str + "|" + i);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "desc");
                // The error code leads the toast, so error 10007 with desc x shows as 10007|x.
                JsonUtils.showToast(i + "|" + str);
                Logger2.log("setGroupAdmin onError:" + str + "|" + i);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                // Both modes behave the same on success: they close the member sheet and then show
                // the same toast string.
                this.fragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                return;
            default:
                this.fragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                return;
        }
    }
}
