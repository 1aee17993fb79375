/*
 * Handles the member actions in TribeMemberPermissionFragment, chosen by type. Type 0 asks for
 * confirmation before removing the member, 1 calls setElder with 1, and any other value calls
 * setElder with 2. The setElder paths dismiss the fragment first and then send the request with a
 * TribeAdminCallback for setup. The kick-out path leaves the request to the confirmation dialog's
 * ok action.
 */
package app.tribe.detail;

import android.content.Context;
import android.view.View;

import app.api.GiftApi;
import app.api.RoomApi;
import app.dialog2.MessageDialog;

import kotlin.ResultKt;

import util.DebouncingClickListener;
import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import request.RequestLauncher;

public final class TribeMemberClickListener extends DebouncingClickListener {
    // 0: kick out with confirmation, 1: setElder with 1, other: setElder with 2
    public final int type;
    public final TribeMemberPermissionFragment dialog;

    public TribeMemberClickListener(TribeMemberPermissionFragment tribeMemberPermissionDialog, int i) {
        this.type = i;
        this.dialog = tribeMemberPermissionDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        int i = this.type;
        TribeMemberPermissionFragment tribeMemberPermissionFragment = this.dialog;
        // The default branch is listed first but serves every type other than 0 and 1.
        switch (i) {
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                TribeAdminCallback tribeAdminCallback = new TribeAdminCallback(tribeMemberPermissionFragment, 2);
                // The fragment is dismissed before the request is sent; the callback still holds
                // it and dismisses it again on success.
                tribeMemberPermissionFragment.dismiss();
                RequestLauncher.attach(GiftApi.instance.executeAsync(RoomApi.INSTANCE.setElder(tribeMemberPermissionFragment.userId, tribeMemberPermissionFragment.familyId, 2), tribeAdminCallback), tribeMemberPermissionFragment);
                return;
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // requireContext throws when the fragment has no context. That failure, or any
                // from building or showing the dialog, is caught here and the click does nothing
                // more.
                try {
                    Context contextRequireContext = tribeMemberPermissionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    MessageDialog messageDialog = new MessageDialog(contextRequireContext);
                    messageDialog.setMessage(ResourceUtils.getString(2131887561, null));
                    messageDialog.setOkText(ResourceUtils.getString(2131887560, null));
                    messageDialog.okBgResId = 2131231611;
                    messageDialog.okTextColor = com.prilevio.app.R.color.black;
                    messageDialog.setCancelText(ResourceUtils.getString(2131886465, null));
                    // Pressing ok hands control to TribeAdminCallback type 1, which sends
                    // kickOutFamily.
                    messageDialog.onOkClick = new TribeAdminCallback(tribeMemberPermissionFragment, 1);
                    messageDialog.show();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                tribeMemberPermissionFragment.dismiss();
                RequestLauncher.attach(GiftApi.instance.executeAsync(RoomApi.INSTANCE.setElder(tribeMemberPermissionFragment.userId, tribeMemberPermissionFragment.familyId, 1), new TribeAdminCallback(tribeMemberPermissionFragment, 0)), tribeMemberPermissionFragment);
                return;
        }
    }
}
