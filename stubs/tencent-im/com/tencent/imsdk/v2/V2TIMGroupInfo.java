// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Group data with package-visible fields. getNotification and getIntroduction turn a null field
 * into an empty string. copy() gives a field-by-field duplicate, so later changes to the copy
 * never reach the source.
 */
public class V2TIMGroupInfo implements Serializable {
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    long createTime;
    int memberCount;
    int recvOpt;
    int role;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** "" while never set, as the SDK's group info answers. */
    public String getNotification() {
        return notification == null ? "" : notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** The logged-in user's receive option for this group (V2TIMMessage.V2TIM_RECEIVE_*). */
    public int getRecvOpt() {
        return recvOpt;
    }

    /** The logged-in user's role in this group (V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_*). */
    public int getRole() {
        return role;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.notification = notification;
        c.introduction = introduction;
        c.faceUrl = faceUrl;
        c.owner = owner;
        c.createTime = createTime;
        c.memberCount = memberCount;
        c.recvOpt = recvOpt;
        c.role = role;
        return c;
    }
}
