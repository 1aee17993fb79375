/*
 * Applies text returned by a group edit dialog to the shared static TribeDetailFragment.groupInfo,
 * then redraws the fragment header.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback bound to {@link TribeDetailFragment}.
 * Action 0 stores an edited group name, any other action an edited notification.
 */
public final class GroupInfoEditCallback implements Function1 {
    public final int action;
    public final TribeDetailFragment owner;

    public GroupInfoEditCallback(TribeDetailFragment tribedetailfragment, int i) {
        action = i;
        owner = tribedetailfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = action;
        String s = (String)obj;
        switch (i) {
            case 0:
            {
                // Only the name path rejects a null string; the notification path passes the value
                // to setNotification as it arrives.
                Intrinsics.checkNotNullParameter(s, "it");
                V2TIMGroupInfo v2timgroupinfo = TribeDetailFragment.groupInfo;
                if (v2timgroupinfo != null)
                {
                    v2timgroupinfo.setGroupName(s);
                }
                // The header is refreshed even when groupInfo is null and the edit was dropped.
                owner.refreshHeader();
                return Unit.INSTANCE;
            }
            default:
            {
                // groupInfo is read fresh on each call, so the edit lands on whichever object is
                // current at that moment.
                V2TIMGroupInfo v2timgroupinfo = TribeDetailFragment.groupInfo;
                if (v2timgroupinfo != null)
                {
                    v2timgroupinfo.setNotification(s);
                }
                owner.refreshHeader();
                return Unit.INSTANCE;
            }
        }
    }


}
