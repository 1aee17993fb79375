// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageBuilder {
    private ChatMessageBuilder() {
    }

    public static TUIMessageBean buildTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        TextMessageBean bean = new TextMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** A face message bean of face group [groupId] (not yet sent); its face key is the face's url. */
    public static TUIMessageBean buildFaceMessage(int groupId, String faceKey) {
        if (faceKey == null) return null;
        V2TIMMessage message = V2TIMManager.getMessageManager().createFaceMessage(groupId, faceKey.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean bean = new com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** An image message bean for a local picture (not yet sent). */
    public static TUIMessageBean buildImageMessage(String path) {
        if (path == null || path.isEmpty()) return null;
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(path);
        ImageMessageBean bean = new ImageMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }
}
