/*
 * Handles tribe member commands for a members fragment, chosen by `action`. Action 0 drops the
 * command's user from the list. Action 1 drops a member by id. Action 2 and any higher value
 * restart a load on the IO dispatcher. Every case that reads a command first checks that its
 * family id equals the id of the tribe shown. If `tribeDetail` or its family info is still null,
 * such commands are ignored.
 */
package app.conversation;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TribeUserCmdHandler implements Function1 {
    public final int action;
    public final TribeMembersFragment viewModel;

    public TribeUserCmdHandler(TribeMembersFragment tribeMembersFragment, int action) {
        this.action = action;
        this.viewModel = tribeMembersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by all three tribe-checking cases.
        TribeInfoBean family_info;
        switch (this.action) {
            case 0:
                // Drops the command's user from the list when it belongs to the shown tribe.
                TribeUserCmd it = (TribeUserCmd) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                TribeMembersFragment tribeMembersFragment = this.viewModel;
                tribeMembersFragment.getClass();
                TribeDetailBean tribeDetailBean2 = tribeMembersFragment.tribeDetail;
                // Example: a command with family id 7 while tribe 7 is shown passes the check;
                // with family id 8 it is ignored.
                if (tribeDetailBean2 != null && (family_info = tribeDetailBean2.getFamily_info()) != null && it.familyId() == family_info.familyId()) {
                    UserBean userBean = it.getUser();
                    // A matching command that carries no user changes nothing.
                    if (userBean != null) {
                        tribeMembersFragment.getMemberAdapter().remove(userBean);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Removes the member whose id was passed in.
                int intValue2 = ((Integer) obj).intValue();
                // Only the id varies between calls; every other constructor argument is a
                // constant, so the removal is driven by the id alone.
                this.viewModel.getMemberAdapter().remove(new UserBean(null, null, null, null, 0, intValue2, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
                return Unit.INSTANCE;
            // Case 2 launches `FamilyLoadCoroutine`, while the default case launches
            // `TribeMembersFragmentSuspend`.
            case 2:
                TribeUserCmd it2 = (TribeUserCmd) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                TribeMembersFragment tribeMembersFragment2 = this.viewModel;
                tribeMembersFragment2.getClass();
                TribeDetailBean tribeDetailBean3 = tribeMembersFragment2.tribeDetail;
                if (tribeDetailBean3 != null && (family_info = tribeDetailBean3.getFamily_info()) != null && it2.familyId() == family_info.familyId()) {
                    // The lifecycle scope cancels the load if the fragment is destroyed first.
                    LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(tribeMembersFragment2);
                    CoroutineLauncher.launch(2, Dispatchers.getIO(), new FamilyLoadCoroutine(tribeMembersFragment2, null), scope2);
                }
                return Unit.INSTANCE;
            default:
                TribeUserCmd it3 = (TribeUserCmd) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                TribeMembersFragment tribeMembersFragment3 = this.viewModel;
                tribeMembersFragment3.getClass();
                TribeDetailBean tribeDetailBean4 = tribeMembersFragment3.tribeDetail;
                if (tribeDetailBean4 != null && (family_info = tribeDetailBean4.getFamily_info()) != null && it3.familyId() == family_info.familyId()) {
                    LifecycleCoroutineScope scope3 = LifecycleOwnerKt.getLifecycleScope(tribeMembersFragment3);
                    CoroutineLauncher.launch(2, Dispatchers.getIO(), new TribeMembersFragmentSuspend(tribeMembersFragment3, null), scope3);
                }
                return Unit.INSTANCE;
        }
    }
}
