/*
 * Debounced click handler for the room detail fragment. Kind 0 dismisses it. Kind 1 dismisses it,
 * copies its room id and shows a toast. Any other kind starts a contacts permission request, which
 * is kept in the static PermissionRequest.instance and sorts each permission into granted, denied
 * or to-request lists. The request either reports through notifyResult at once or opens a
 * transparent activity to ask the user.
 */
package app.chatroom.ui2;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.prilevio.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;

import level.DialogCallback;
import toast.ToastHelper;
import util.DebouncingClickListener;
import util.PermissionActivityDelegate;
import util.ResourceUtils;

public final class PermissionClickListener extends DebouncingClickListener {
    public final int kind;
    public final RoomDetailFragment dialog;

    public PermissionClickListener(RoomDetailFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View v) {
        RoomDetailFragment dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                ResourceUtils.copyText(dialog.roomId);
                ToastHelper.show(ResourceUtils.getString(R.string.chatroom_overview_record_notification, null));
                return;
            default:
                final String[] permissions = {"android.permission.READ_CONTACTS"};
                PermissionRequest companion = new PermissionRequest(1, false);
                // The new request replaces any earlier one held in PermissionRequest.instance.
                PermissionRequest.instance = companion;
                companion.callback = new DialogCallback(dialog, 15);
                int length = permissions.length;
                // With an empty array only a warning is logged and no result is reported.
                if (length <= 0) {
                    Log.w("PermissionUtils", "No permissions to request.");
                    return;
                } else {
                    // Fresh collections on every click keep results from an earlier request out of
                    // this one. The LinkedHashSet keeps request order and drops duplicates.
                    companion.permissions = new LinkedHashSet<>();
                    companion.toRequest = new ArrayList<>();
                    companion.granted = new ArrayList<>();
                    companion.denied = new ArrayList<>();
                    companion.deniedForever = new ArrayList<>();
                    // splitPermissions returns a Pair: its first part becomes the permissions to
                    // check and its second part goes straight into denied.
                    Pair list = PermissionRequest.splitPermissions(permissions);
                    ((LinkedHashSet) companion.permissions).addAll((Collection) list.first);
                    ((ArrayList) companion.denied).addAll((Collection) list.second);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 23 permissions are granted at install time, so every entry counts
                    // as granted without asking.
                    if (sdkInt < 23) {
                        ((ArrayList) companion.granted).addAll((LinkedHashSet) companion.permissions);
                    } else {
                        // Identify which permissions have to be requested.
                        for (String permission : (LinkedHashSet<String>) companion.permissions) {
                            if (PermissionRequest.isGranted(permission)) {
                                ((ArrayList) companion.granted).add(permission);
                            } else {
                                // The permission hasn't been granted.
                                ((ArrayList) companion.toRequest).add(permission);
                            }
                        }
                        // Only permissions not yet granted are asked for. When none remain, the
                        // request finishes immediately.
                        if (!((ArrayList) companion.toRequest).isEmpty()) {
                            // Transparent Activity to request permissions.
                            PermissionActivityDelegate delegate = PermissionActivityDelegate.INSTANCE;
                            HashMap callbackMap = null; // UtilsTransActivity.CALLBACK_MAP is private in the served utilcodex
                            Intent intent = new Intent(ResourceUtils.getApp(), UtilsTransActivity.class);
                            intent.putExtra("extra_delegate", delegate);
                            intent.putExtra("TYPE", 1);
                            intent.addFlags(268435456);
                            // Returning here skips notifyResult, so this method reports nothing
                            // while the activity asks the user.
                            ResourceUtils.getApp().startActivity(intent);
                            return;
                        }
                    }
                    // Reached when nothing needs asking, including every case below API 23.
                    companion.notifyResult();
                }
                return;
        }
    }
}
