// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
