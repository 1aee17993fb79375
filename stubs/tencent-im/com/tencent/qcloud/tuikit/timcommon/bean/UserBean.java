// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
// The chat kit's user: what CommonUIKitEventProxy.getLoginUser / getUserInfo hand to the message views.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String userId;
    private String nickname;
    private String avatar;
    public int sex;
    public String country_name;
    public int vip_level;
    /** Headgear animation URL. */
    public String headgear;
    public int lion_emoji_enable;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
