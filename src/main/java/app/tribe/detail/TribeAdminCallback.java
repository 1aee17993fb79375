/*
 * Carries every step of the member-admin requests started from TribeMemberPermissionFragment,
 * chosen by type. Types 0, 2 and 5 receive the ResponseCallbacks object and install success
 * handlers 4, 3 and 6, each with its own MiscCallbacks error handler. Type 1 is the confirm action
 * of the kick-out dialog and sends kickOutFamily. Each success type dismisses the fragment, shows
 * the same toast and posts a TribeUserCmd for the member under TRIBE_SET_ADMIN, TRIBE_CANCEL_ADMIN
 * or TRIBE_REMOVE_USER.
 */
package app.tribe.detail;

import android.view.View;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;

import app.api.GiftApi;
import app.api.RoomApi;
import app.tribe.MiscCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

import topic.bus.EventBus;
import topic.bus.EventBus2;

import util.ResourceUtils;

import util.JsonUtils;

import request.RequestLauncher;

public final class TribeAdminCallback implements Function1 {
    public final TribeMemberPermissionFragment dialog;
    // Request setups (0, 2, 5), the kick-out confirmation (1) and success handlers (3, 4, other)
    public final int type;

    public TribeAdminCallback(TribeMemberPermissionFragment tribeMemberPermissionDialog, int i) {
        this.type = i;
        this.dialog = tribeMemberPermissionDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        TribeMemberPermissionFragment tribeMemberPermissionFragment = this.dialog;
        switch (i) {
            // Setup for setElder with 1, started by TribeMemberClickListener type 1; success goes
            // to type 4.
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new TribeAdminCallback(tribeMemberPermissionFragment, 4);
                responseCallbacks.onError = new MiscCallbacks(13);
                return Unit.INSTANCE;
            // Runs when ok is pressed in the kick-out MessageDialog; the View argument is only
            // null-checked. The request takes userId and familyId from the fragment and uses type
            // 5 for setup.
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                RequestLauncher.attach(GiftApi.instance.executeAsync(RoomApi.INSTANCE.kickOutFamily(tribeMemberPermissionFragment.userId, tribeMemberPermissionFragment.familyId), new TribeAdminCallback(tribeMemberPermissionFragment, 5)), tribeMemberPermissionFragment);
                return Unit.INSTANCE;
            // Setup for setElder with 2; success goes to type 3.
            case 2:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new TribeAdminCallback(tribeMemberPermissionFragment, 3);
                responseCallbacks2.onError = new MiscCallbacks(12);
                return Unit.INSTANCE;
            // The response body is not read; any successful response leads to the same dismiss,
            // toast and event.
            case 3:
                ApiResponse apiResponse = (ApiResponse) obj;
                tribeMemberPermissionFragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                // The posted UserBean carries only the member's userId, with every other argument
                // fixed, and familyId is sent as a string.
                EventBus.post(EventBus2.get("TRIBE_CANCEL_ADMIN"), new TribeUserCmd(new UserBean(null, null, null, null, 0, 0, tribeMemberPermissionFragment.userId, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -65, 15, null), null, String.valueOf(tribeMemberPermissionFragment.familyId), 2, null));
                return Unit.INSTANCE;
            case 4:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                tribeMemberPermissionFragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                EventBus.post(EventBus2.get("TRIBE_SET_ADMIN"), new TribeUserCmd(new UserBean(null, null, null, null, 0, 0, tribeMemberPermissionFragment.userId, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -65, 15, null), null, String.valueOf(tribeMemberPermissionFragment.familyId), 2, null));
                return Unit.INSTANCE;
            // Setup for kickOutFamily from type 1; success falls to the default branch.
            case 5:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks3, "$this$requestAsync");
                responseCallbacks3.onSuccess = new TribeAdminCallback(tribeMemberPermissionFragment, 6);
                responseCallbacks3.onError = new MiscCallbacks(14);
                return Unit.INSTANCE;
            // Any type above 5 lands here, and type 6 is the only one created in this code; it is
            // the kick-out success.
            default:
                ApiResponse apiResponse3 = (ApiResponse) obj;
                tribeMemberPermissionFragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                EventBus.post(EventBus2.get("TRIBE_REMOVE_USER"), new TribeUserCmd(new UserBean(null, null, null, null, 0, 0, tribeMemberPermissionFragment.userId, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -65, 15, null), null, String.valueOf(tribeMemberPermissionFragment.familyId), 2, null));
                return Unit.INSTANCE;
        }
    }
}
