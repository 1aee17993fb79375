// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    private ConversationUtils() {
    }

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> out = new ArrayList<>();
        if (conversationList == null) return out;
        for (V2TIMConversation c : conversationList) {
            ConversationInfo info = convertV2TIMConversation(c);
            if (info != null) out.add(info);
        }
        return out;
    }

    /**
     * This stub copies only these fields, while TUIKit's converter also fills in pin state, draft
     * text and @-mention details.
     */
    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        if (conversation == null) return null;
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setShowName(conversation.getShowName());
        info.setFaceUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setOrderKey(conversation.getOrderKey());
        info.setLastMessage(conversation.getLastMessage());
        info.setConversation(conversation);
        if (conversation.getFaceUrl() != null) info.getIconUrlList().add(conversation.getFaceUrl());
        return info;
    }
}
