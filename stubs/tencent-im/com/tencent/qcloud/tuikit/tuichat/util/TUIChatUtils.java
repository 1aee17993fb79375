// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIChatUtils {
    private TUIChatUtils() {
    }

    public static boolean isGroupChat(int chatType) {
        return chatType == ChatInfo.TYPE_GROUP;
    }

    public static boolean isC2CChat(int chatType) {
        return chatType == ChatInfo.TYPE_C2C;
    }
}
