package util;

import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

import app.chatroom.ui2.PermissionRequest;

/**
 * The transparent activity's part of the copied PermissionUtils request (PermissionClickListener
 * starts UtilsTransActivity with [INSTANCE]): asks for the published request's permissions and sorts
 * the answers into granted, denied and denied forever, then tells the request's callback.
 */
public final class PermissionActivityDelegate extends UtilsTransActivity.TransActivityDelegate {
    public static final PermissionActivityDelegate INSTANCE = new PermissionActivityDelegate();

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        PermissionRequest request = PermissionRequest.instance;
        if (request == null || request.toRequest == null || request.toRequest.isEmpty()) {
            activity.finish();
            return;
        }
        activity.requestPermissions(request.toRequest.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(UtilsTransActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        activity.finish();
        PermissionRequest request = PermissionRequest.instance;
        if (request == null) {
            return;
        }
        for (String permission : request.toRequest) {
            if (PermissionRequest.isGranted(permission)) {
                request.granted.add(permission);
            } else {
                request.denied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    request.deniedForever.add(permission);
                }
            }
        }
        request.notifyResult();
    }
}
