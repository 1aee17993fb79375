// Stand-in for Tencent TUIKit (TUIOfflinePush; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tim.tuiofflinepush.bean;

import java.io.Serializable;

/** The chat a push notification leads to (the "entity" of the push's "ext" JSON). */
public class OfflineMessageBean implements Serializable {
    public static final int DEFAULT_VERSION = 1;
    public static final int REDIRECT_ACTION_CHAT = 1;
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = DEFAULT_VERSION;
    /** 1 one-to-one, 2 group. */
    public int chatType = 1;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;
}
