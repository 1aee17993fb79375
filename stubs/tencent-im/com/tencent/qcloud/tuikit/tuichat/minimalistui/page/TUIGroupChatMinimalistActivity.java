// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIGroupChatMinimalistActivity extends TUIBaseChatMinimalistActivity {
    @Override
    protected int chatType() {
        return ChatInfo.TYPE_GROUP;
    }
}
