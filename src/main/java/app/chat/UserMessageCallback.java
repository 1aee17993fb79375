package app.chat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.prilevio.common.net.bean.UserBean;
import util.Logger2;

/**
 * Send callback of a shared card message (MultiActionListener's share cases), sent to one user: the outcome is logged.
 */
public final class UserMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final UserBean target;
    public final int kind;

    public UserMessageCallback(UserBean target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(V2TIMMessage message) {
        Logger2.log("share message " + kind + " to " + target.userId() + " onSuccess");
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.error("share message " + kind + " to " + target.userId() + " onError:" + code + "|" + desc);
    }
}
