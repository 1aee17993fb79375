/*
 * Applies tribe membership events to the TribeDetailFragment, and kind picks the handler. Kinds 0
 * and 1 remove a user from the static memberCache and adminCache and from the fragment's member
 * list, then call refreshMembers. Kind 0 takes the user from a TribeUserCmd, and kind 1 builds a
 * UserBean from a bare user id. Kind 2 launches GroupMembersSuspend and any other kind launches
 * RefreshMembersSuspend, both on the IO dispatcher. Handlers that take a TribeUserCmd act only
 * when its familyId equals the fragment's gid.
 */
package app.conversation;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.UserBean;

import java.util.ArrayList;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TribeUserEventHandler implements Function1 {
    public final int kind;
    public final TribeDetailFragment host;

    public TribeUserEventHandler(TribeDetailFragment tribeDetailFragment, int kind) {
        this.kind = kind;
        this.host = tribeDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TribeDetailFragment tribeDetailFragment = this.host;
        switch (this.kind) {
            case 0:
                TribeUserCmd tribeUserCmd = (TribeUserCmd) obj;
                ArrayList arrayList = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(tribeUserCmd, "it");
                tribeDetailFragment.getClass();
                // Commands for other tribes are ignored, and a matching command without a user
                // changes nothing either.
                if (tribeUserCmd.familyId() == tribeDetailFragment.gid) {
                    UserBean user = tribeUserCmd.getUser();
                    if (user != null) {
                        // Removal relies on UserBean equality, and all three lists are updated
                        // before one refreshMembers call, so the view redraws once per event.
                        TribeDetailFragment.memberCache.remove(user);
                        tribeDetailFragment.getMemberList().remove(user);
                        TribeDetailFragment.adminCache.remove(user);
                        tribeDetailFragment.refreshMembers();
                    }
                }
                return unit;
            case 1:
                // The argument must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj).intValue();
                ArrayList arrayList2 = TribeDetailFragment.memberCache;
                tribeDetailFragment.getClass();
                // A probe UserBean carrying the argument id, with every other field at the values
                // passed here, is built for each list. An entry is removed only if UserBean.equals
                // treats it as equal to that probe.
                TribeDetailFragment.memberCache.remove(new UserBean(null, null, null, null, 0, intValue, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
                tribeDetailFragment.getMemberList().remove(new UserBean(null, null, null, null, 0, intValue, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
                TribeDetailFragment.adminCache.remove(new UserBean(null, null, null, null, 0, intValue, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
                // refreshMembers runs even when none of the lists held the id.
                tribeDetailFragment.refreshMembers();
                return unit;
            case 2:
                TribeUserCmd tribeUserCmd2 = (TribeUserCmd) obj;
                ArrayList arrayList3 = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(tribeUserCmd2, "it");
                tribeDetailFragment.getClass();
                if (tribeUserCmd2.familyId() == tribeDetailFragment.gid) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment);
                    // The member reloads run as coroutines on the fragment's lifecycle scope,
                    // so they stop when the fragment is destroyed.
                    CoroutineLauncher.launch(2, Dispatchers.getIO(), new GroupMembersSuspend(tribeDetailFragment, null), scope);
                }
                return unit;
            default:
                TribeUserCmd tribeUserCmd3 = (TribeUserCmd) obj;
                ArrayList arrayList4 = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(tribeUserCmd3, "it");
                tribeDetailFragment.getClass();
                // Same gid check, scope and IO dispatcher as kind 2, but this kind runs
                // RefreshMembersSuspend instead.
                if (tribeUserCmd3.familyId() == tribeDetailFragment.gid) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment);
                    CoroutineLauncher.launch(2, Dispatchers.getIO(), new RefreshMembersSuspend(tribeDetailFragment, null), scope);
                }
                return unit;
        }
    }
}
