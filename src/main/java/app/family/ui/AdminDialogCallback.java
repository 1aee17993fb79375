/*
 * Carries out the confirmed member action as a chain of three one-argument callbacks, selected by
 * mode. Mode 0 is the OK handler of the confirm dialog and starts a group blacklist request. Mode
 * 1 sets up that request's success and error handlers. Mode 2 runs on success, closing the member
 * sheet and showing a toast.
 */
package app.family.ui;

import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;

import app.api.GiftApi;
import app.api.RoomApi;
import app.room.game.UiEventHandler;
import util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import util.ResourceUtils;

public final class AdminDialogCallback implements Function1 {
    public final int mode;
    public final GroupMemberFragment fragment;

    public AdminDialogCallback(GroupMemberFragment groupMemberFragment, int i) {
        this.mode = i;
        this.fragment = groupMemberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                GroupMemberFragment groupMemberFragment = this.fragment;
                // The request goes through RequestLauncher with the fragment passed alongside it.
                // A new mode 1 instance fills in the request's callbacks.
                RequestLauncher.request(GiftApi.instance.requestAsync(RoomApi.INSTANCE.operateGroupBlack(String.valueOf(groupMemberFragment.groupId), groupMemberFragment.userId, 315360000, 1), new AdminDialogCallback(groupMemberFragment, 1)), groupMemberFragment);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new AdminDialogCallback(this.fragment, 2);
                // Errors are routed to UiEventHandler rather than to this class, so only a
                // successful response reaches mode 2.
                responseCallbacks.onError = new UiEventHandler(29);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                this.fragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887072, null));
                return Unit.INSTANCE;
        }
    }
}
