// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A picture face (big emoji or dice) message; its custom data is the face key / URL. */
public class FaceMessageBean extends TUIMessageBean {
    private String faceKey;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage != null && v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getData() != null) {
            faceKey = new String(v2TIMMessage.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8);
        }
        if (getExtra() == null) setExtra(wrapperKHString("Face"));
    }

    public String getFaceKey() {
        return faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }
}
