// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
// One object per user who holds the message (the sender's copy and one per receiver), so isSelf() and getUserID()
// answer for the user who holds it, as they do on a device.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean read;
    int priority;
    V2TIMOfflinePushInfo offlinePushInfo;
    /** The user whose copy this is; null until the message is sent. */
    String owner;

    public String getMsgID() {
        return msgID;
    }

    /** Server time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** For a one-to-one message, the other party's user ID; null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return owner == null || owner.equals(sender);
    }

    public boolean isRead() {
        return read || isSelf();
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /** The stand-in runs no content moderation. */
    public boolean hasRiskContent() {
        return false;
    }

    V2TIMMessage copyFor(String newOwner) {
        V2TIMMessage c = new V2TIMMessage();
        c.msgID = msgID;
        c.timestamp = timestamp;
        c.seq = seq;
        c.sender = sender;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.groupID = groupID;
        c.userID = groupID != null ? null : (newOwner.equals(sender) ? userID : sender);
        c.elemType = elemType;
        if (textElem != null) {
            c.textElem = new V2TIMTextElem();
            c.textElem.text = textElem.text;
        }
        if (customElem != null) {
            c.customElem = new V2TIMCustomElem();
            c.customElem.data = customElem.data == null ? null : customElem.data.clone();
            c.customElem.description = customElem.description;
            c.customElem.extension = customElem.extension;
        }
        c.imageElem = imageElem;
        c.soundElem = soundElem;
        c.status = status;
        c.priority = priority;
        c.offlinePushInfo = offlinePushInfo;
        c.owner = newOwner;
        return c;
    }
}
