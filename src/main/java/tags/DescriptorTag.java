package tags;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import util.Logger2;

/**
 * Send callback of a shared card message (MultiActionListener's share cases), sent to the group it names: the outcome is logged.
 */
public final class DescriptorTag implements V2TIMSendCallback<V2TIMMessage> {
    public final String target;
    public final int kind;

    public DescriptorTag(String target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(V2TIMMessage message) {
        Logger2.log("share message " + kind + " to " + target + " onSuccess");
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.error("share message " + kind + " to " + target + " onError:" + code + "|" + desc);
    }
}
