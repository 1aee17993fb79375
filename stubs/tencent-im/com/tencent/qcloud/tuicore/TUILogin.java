// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
// Logs in through V2TIMManager (the in-memory IM stand-in): any userSig is accepted.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static int sdkAppId;
    private static String userSig;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        ServiceInitializer.setAppContext(context);
        // The sdkAppId is only stored for getSdkAppId and never passed to V2TIMManager, whereas
        // TUIKit's login first initialises the IM SDK with this app ID before logging the user in.
        TUILogin.sdkAppId = sdkAppId;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUILogin.userSig = userSig;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userSig = null;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getUserId() {
        return getLoginUser();
    }

    public static String getUserSig() {
        return userSig;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }
}
