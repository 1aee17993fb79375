/*
 * Handles a member-id request in two steps, chosen by action. As action 0 it configures the
 * request builder so that a new action-1 instance, sharing the same fragment and done flag,
 * handles success. As action 1 it copies the returned ids into the fragment's pendingItems and
 * raises the done flag, which tells the caller the response has been processed.
 */
package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.room.game.UiEventHandler;
import net.ellazo.ResponseCallbacks;
import util.Logger2;

import java.util.ArrayList;

public final class AdminListCallback implements Function1 {
    public final int action;
    public final Ref.BooleanRef done;
    public final GroupSettingsFragment owner;

    public AdminListCallback(GroupSettingsFragment groupSettingsFragment, Ref.BooleanRef booleanRef, int i) {
        this.action = i;
        this.owner = groupSettingsFragment;
        this.done = booleanRef;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        Ref.BooleanRef booleanRef = this.done;
        GroupSettingsFragment groupSettingsFragment = this.owner;
        switch (i) {
            case 0:
                ArrayList arrayList = GroupSettingsFragment.memberCache;
                ResponseCallbacks requestSync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestSync, "$this$requestSync");
                // The success handler gets the same BooleanRef, so the flag it raises later is the
                // one the caller holds.
                requestSync.onSuccess = new AdminListCallback(groupSettingsFragment, booleanRef, 1);
                requestSync.onError = new UiEventHandler(22);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // Cleared before the response is read, so a null response or null data leaves the
                // list empty instead of keeping ids from an earlier load.
                groupSettingsFragment.pendingItems.clear();
                if (apiResponse != null) {
                    ArrayList<Integer> arrayList2 = (ArrayList) apiResponse.getData();
                    if (arrayList2 != null) {
                        ArrayList<Integer> arrayList3 = groupSettingsFragment.pendingItems;
                        arrayList3.addAll(arrayList2);
                        Logger2.log("superAdminIds:" + arrayList3);
                    }
                }
                // Raised even when the response carried no data, so anything waiting on this flag
                // proceeds on every success path.
                booleanRef.element = true;
                return unit;
        }
    }
}
