/*
 * No-argument callback for GroupSettingsFragment that shows the group_member_count message and
 * starts a background job on the IO dispatcher in the fragment's lifecycle scope. Action 0 starts
 * SetAdminListCoroutine; any other action starts RefreshMembersCoroutine.
 */
package app.conversation;

import com.prilevio.app.R;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.JsonUtils;
import util.ResourceUtils;

import java.util.ArrayList;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class ShowToastLauncher implements Function0 {
    public final int action;
    public final GroupSettingsFragment owner;

    public ShowToastLauncher(GroupSettingsFragment groupSettingsFragment, int i) {
        this.action = i;
        this.owner = groupSettingsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        GroupSettingsFragment groupSettingsFragment = this.owner;
        switch (i) {
            case 0:
                ArrayList arrayList = GroupSettingsFragment.memberCache;
                // The toast appears before the job starts and does not wait for its outcome.
                JsonUtils.showToast(ResourceUtils.getString(R.string.group_member_count, null));
                // Launching in the lifecycle scope ties the job to the fragment, so it is
                // cancelled when the fragment's lifecycle is destroyed.
                LifecycleCoroutineScope g = LifecycleOwnerKt.getLifecycleScope(groupSettingsFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new SetAdminListCoroutine(groupSettingsFragment, null), g);
                return unit;
            default:
                ArrayList arrayList2 = GroupSettingsFragment.memberCache;
                // Same toast as action 0; only the coroutine launched differs.
                JsonUtils.showToast(ResourceUtils.getString(R.string.group_member_count, null));
                LifecycleCoroutineScope g2 = LifecycleOwnerKt.getLifecycleScope(groupSettingsFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new RefreshMembersCoroutine(groupSettingsFragment, null), g2);
                return unit;
        }
    }
}
