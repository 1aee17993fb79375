package app.chatroom.ui2;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Set;

import permission.ItemConversationBinding;

/**
 * One runtime-permission request in the form of utilcode's PermissionUtils that R8 copied into
 * PermissionClickListener (not the builder permission.PermissionRequest): the request is published as
 * [instance], util.PermissionActivityDelegate asks for [toRequest] and sorts the answers, and
 * [notifyResult] tells [callback].
 */
public final class PermissionRequest extends ItemConversationBinding {
    public static PermissionRequest instance;

    public final int type;
    public PermissionUtils.SimpleCallback callback;
    public Set<String> permissions;
    public List<String> toRequest;
    public List<String> granted;
    public List<String> denied;
    public List<String> deniedForever;

    public PermissionRequest(int type, boolean unused) {
        this.type = type;
    }

    /** Calls back once: granted when nothing was denied, else denied. */
    public void notifyResult() {
        if (callback != null) {
            if (denied.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            callback = null;
        }
        if (instance == this) {
            instance = null;
        }
    }
}
