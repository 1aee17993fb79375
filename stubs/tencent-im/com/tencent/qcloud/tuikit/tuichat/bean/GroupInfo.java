// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds group chat data that covertTIMGroupDetailInfo fills from an IM group info result. In this
 * stub the constructor only sets the chat type, and the icon list setter turns null into an empty
 * list.
 */
public class GroupInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;
    private String owner;
    private int memberCount;
    private boolean messageReceiveOption = true;
    private List<Object> iconUrlList = new ArrayList<>();

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    /** Fills this from an IM group info result and returns this. */
    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult infoResult) {
        if (infoResult == null || infoResult.getGroupInfo() == null) return this;
        V2TIMGroupInfo info = infoResult.getGroupInfo();
        setId(info.getGroupID());
        setChatName(info.getGroupName());
        setFaceUrl(info.getFaceUrl());
        groupName = info.getGroupName();
        groupType = info.getGroupType();
        notice = info.getNotification();
        owner = info.getOwner();
        memberCount = info.getMemberCount();
        messageReceiveOption = info.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** True when the group's messages are received normally (not muted). */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList == null ? new ArrayList<>() : iconUrlList;
    }
}
