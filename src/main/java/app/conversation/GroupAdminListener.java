/*
 * Reacts to the chat SDK's admin grant and revoke events by reloading member data in a host
 * fragment. `kind` picks the host: 0 means a `GroupSettingsFragment`, any other value means a
 * `TribeDetailFragment`. Each callback first checks that the SDK passed non-null arguments. It
 * then starts a suspend block on the IO dispatcher inside the host's lifecycle scope, so the work
 * ends with that lifecycle.
 */
package app.conversation;

import app.ui.BindingFragment;

import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class GroupAdminListener extends V2TIMGroupListener {
    /**
     * Must agree with the host's type; a mismatch causes a `ClassCastException` on the first
     * event, not at construction.
     */
    public final int kind;
    public final BindingFragment host;

    /**
     * Argument order here is fragment then `kind`, which is the reverse of the field order.
     */
    public GroupAdminListener(BindingFragment bindingFragment, int kind) {
        super();
        this.kind = kind;
        this.host = bindingFragment;
    }

    @Override // com.tencent.imsdk.v2.V2TIMGroupListener
    public final void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List memberList) {
        // On a grant, the settings host runs `ReloadUsersSuspend` and the detail host runs
        // `GroupMembersSuspend`.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(groupID, "groupID");
                Intrinsics.checkNotNullParameter(opUser, "opUser");
                // A null from the SDK throws here, so nothing is launched for a malformed event.
                Intrinsics.checkNotNullParameter(memberList, "memberList");
                GroupSettingsFragment groupSettingsFragment = (GroupSettingsFragment) this.host;
                // The lifecycle scope cancels the reload if the fragment is destroyed before it
                // finishes.
                LifecycleCoroutineScope settingsScope = LifecycleOwnerKt.getLifecycleScope(groupSettingsFragment);
                // The block is built with a null continuation; the launcher supplies the real one
                // when it starts the block.
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new ReloadUsersSuspend(groupSettingsFragment, null), settingsScope);
                return;
            default:
                Intrinsics.checkNotNullParameter(groupID, "groupID");
                Intrinsics.checkNotNullParameter(opUser, "opUser");
                Intrinsics.checkNotNullParameter(memberList, "memberList");
                TribeDetailFragment tribeDetailFragment = (TribeDetailFragment) this.host;
                LifecycleCoroutineScope detailScope = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new GroupMembersSuspend(tribeDetailFragment, null), detailScope);
                return;
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMGroupListener
    public final void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List memberList) {
        // A revoke uses different blocks from a grant: `ReloadMembersSuspend` for settings and
        // `RefreshMembersSuspend` for detail.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(groupID, "groupID");
                Intrinsics.checkNotNullParameter(opUser, "opUser");
                Intrinsics.checkNotNullParameter(memberList, "memberList");
                GroupSettingsFragment groupSettingsFragment = (GroupSettingsFragment) this.host;
                LifecycleCoroutineScope settingsScope = LifecycleOwnerKt.getLifecycleScope(groupSettingsFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new ReloadMembersSuspend(groupSettingsFragment, null), settingsScope);
                return;
            default:
                Intrinsics.checkNotNullParameter(groupID, "groupID");
                Intrinsics.checkNotNullParameter(opUser, "opUser");
                Intrinsics.checkNotNullParameter(memberList, "memberList");
                TribeDetailFragment tribeDetailFragment = (TribeDetailFragment) this.host;
                LifecycleCoroutineScope detailScope = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new RefreshMembersSuspend(tribeDetailFragment, null), detailScope);
                return;
        }
    }
}
