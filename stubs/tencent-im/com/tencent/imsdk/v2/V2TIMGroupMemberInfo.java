// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupMemberInfo implements Serializable {
    String userID;
    String nickName;
    String nameCard;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
