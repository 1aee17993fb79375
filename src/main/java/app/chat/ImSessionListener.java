package app.chat;

import com.tencent.imsdk.v2.V2TIMSDKListener;
import app.chat.LogoutHelper;

/**
 * Being kicked offline and having the user signature expire both end the IM session the same way.
 */
public final class ImSessionListener extends V2TIMSDKListener {
    // Both events hand off to the same shared handler.
    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onKickedOffline() {
        LogoutHelper.logout();
    }

    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onUserSigExpired() {
        LogoutHelper.logout();
    }
}
