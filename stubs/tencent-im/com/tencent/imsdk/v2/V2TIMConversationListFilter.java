// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMConversationListFilter implements Serializable {
    int conversationType;
    long markType;
    boolean hasUnreadCount;

    /** 0 = any, V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    /** 0 = any; otherwise conversations carrying this mark. */
    public long getMarkType() {
        return markType;
    }

    public void setMarkType(long markType) {
        this.markType = markType;
    }

    public boolean getHasUnreadCount() {
        return hasUnreadCount;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }
}
