// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
// Base of the chat's message beans: setCommonAttribute takes the IM message, onProcessMessage reads its content,
// onGetDisplayString gives the text shown for it (the list stand-in and conversation summaries use it).
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.Serializable;

public abstract class TUIMessageBean implements TUIMessageInterface, Serializable {
    public static final int MSG_STATUS_SENDING = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
    public static final int MSG_STATUS_SEND_SUCCESS = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
    public static final int MSG_STATUS_SEND_FAIL = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;

    private V2TIMMessage v2TIMMessage;
    private long msgTime;
    private String extra;
    private String id;
    private boolean isGroup;
    private int status;

    /** Wraps a summary in brackets, the form the chat kit shows for non-text messages ("[Gift]"). */
    public static String wrapperKHString(String text) {
        return "[" + (text == null ? "" : text) + "]";
    }

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        msgTime = System.currentTimeMillis() / 1000;
        if (v2TIMMessage == null) return;
        id = v2TIMMessage.getMsgID();
        isGroup = v2TIMMessage.getGroupID() != null && !v2TIMMessage.getGroupID().isEmpty();
        status = v2TIMMessage.getStatus();
        if (v2TIMMessage.getTimestamp() > 0) msgTime = v2TIMMessage.getTimestamp();
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public String onGetDisplayString() {
        return extra;
    }

    public Class<? extends TUIReplyQuoteBean<?>> getReplyQuoteBeanClass() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isSelf() {
        return v2TIMMessage == null || v2TIMMessage.isSelf();
    }

    /** The other party of a one-to-one chat. */
    public String getUserId() {
        return v2TIMMessage == null ? "" : v2TIMMessage.getUserID();
    }

    public String getSender() {
        String sender = v2TIMMessage == null ? null : v2TIMMessage.getSender();
        return sender == null || sender.isEmpty() ? TUILogin.getLoginUser() : sender;
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    /** Seconds. */
    public long getMessageTime() {
        return msgTime;
    }

    public int getStatus() {
        return v2TIMMessage != null ? v2TIMMessage.getStatus() : status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
