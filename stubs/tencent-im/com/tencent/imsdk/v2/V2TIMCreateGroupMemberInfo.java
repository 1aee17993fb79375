// Stand-in for the Tencent IM SDK (not served by any registry), written from the app's calls: one member of a group
// being created, with its role (0 = ordinary member).
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    private String userID;
    private int role;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
