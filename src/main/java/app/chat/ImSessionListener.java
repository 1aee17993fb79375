package app.chat;

import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * Being kicked offline and having the user signature expire both end the IM session the same way.
 */
public final class ImSessionListener extends V2TIMSDKListener {
    // Both events hand off to the same shared handler.
    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onKickedOffline() {
        com.bumptech.glide.c_2.v();
    }

    @Override // com.tencent.imsdk.v2.V2TIMSDKListener
    public final void onUserSigExpired() {
        com.bumptech.glide.c_2.v();
    }
}
