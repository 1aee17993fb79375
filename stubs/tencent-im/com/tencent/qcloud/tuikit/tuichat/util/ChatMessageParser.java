// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls: turns a received
// V2TIMMessage into the message bean of its element type (text, image, face, video); other types give null.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class ChatMessageParser {
    private ChatMessageParser() {
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: bean = new TextMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: bean = new ImageMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE: bean = new FaceMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO: bean = new VideoMessageBean(); break;
            default: return null;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }
}
