/*
 * Logs the outcome of an instant messaging user status call. Mode 0 labels it clearUserStatus, and
 * any other mode labels it setUserInRoomStatus.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import text.StringFormat;
import util.Logger2;

public final class UserStatusCallback implements V2TIMCallback {
    public final int mode;
    public final V2TIMUserStatus userStatus;

    public UserStatusCallback(V2TIMUserStatus userStatus, int mode) {
        this.mode = mode;
        this.userStatus = userStatus;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onError(int code, String desc) {
        // Failures are only logged with the SDK's code and description; nothing is retried or
        // passed on.
        switch (this.mode) {
            case 0:
                Logger2.error("clearUserStatus error code = " + code + ", desc = " + desc);
                return;
            default:
                Logger2.error("setUserInRoomStatus error code = " + code + ", desc = " + desc);
                return;
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public final void onSuccess() {
        V2TIMUserStatus status = this.userStatus;
        int mode = this.mode;
        // The status reported on success is the one given to the constructor, not one read back
        // from the SDK. A null userStatus makes this line throw.
        String customStatus = status.getCustomStatus();
        switch (mode) {
            case 0:
                Logger2.info(StringFormat.format("clearUserStatus succeed, CustomStatus is ", customStatus));
                return;
            default:
                Logger2.info(StringFormat.format("setUserInRoomStatus succeed, CustomStatus is ", customStatus));
                return;
        }
    }
}
