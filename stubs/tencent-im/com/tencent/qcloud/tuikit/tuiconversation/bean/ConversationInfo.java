// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private boolean isGroup;
    private String showName;
    private String title;
    private String faceUrl;
    private int unRead;
    private long orderKey;
    private V2TIMMessage lastMessage;
    private V2TIMConversation conversation;
    private V2TIMUserStatus v2TIMUserStatus;
    private List<Object> iconUrlList = new ArrayList<>();

    /** The other user's ID, or the group ID. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTitle() {
        return title != null ? title : showName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2TIMUserStatus getV2TIMUserStatus() {
        return v2TIMUserStatus;
    }

    public void setV2TIMUserStatus(V2TIMUserStatus status) {
        this.v2TIMUserStatus = status;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList == null ? new ArrayList<>() : iconUrlList;
    }

    public List<Long> getMarkList() {
        return conversation == null ? new ArrayList<>() : conversation.getMarkList();
    }

    public boolean isMarkGreetingSend() {
        return getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION);
    }

    public boolean isMarkGreetingReceive() {
        return getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION);
    }

    public boolean isMarkHide() {
        return getMarkList().contains(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);
    }
}
