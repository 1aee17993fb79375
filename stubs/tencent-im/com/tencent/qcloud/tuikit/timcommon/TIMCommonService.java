// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
// Holds the app's CommonUIKitEventProxy and the fonts of the message views, and opens the chat screen
// (startChatActivity: chatType 1 = one-to-one, 2 = group).
package com.tencent.qcloud.tuikit.timcommon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIBaseChatMinimalistActivity;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity;

public class TIMCommonService {
    public static Typeface fontBold;
    public static Typeface fontSemiBold;

    private static final TIMCommonService INSTANCE = new TIMCommonService();

    static {
        try {
            fontBold = Typeface.DEFAULT_BOLD;
            fontSemiBold = Typeface.DEFAULT_BOLD;
        } catch (Throwable ignored) {
        }
    }

    public CommonUIKitEventProxy commonUIKitEventProxy;

    public static TIMCommonService get() {
        return INSTANCE;
    }

    public static void startChatActivity(String chatId, int chatType, String chatName, String faceUrl) {
        Context context = ServiceInitializer.getAppContext();
        if (context == null || chatId == null) return;
        Class<?> screen = chatType == 2 ? TUIGroupChatMinimalistActivity.class : TUIC2CChatMinimalistActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(TUIBaseChatMinimalistActivity.CHAT_ID, chatId);
        intent.putExtra(TUIBaseChatMinimalistActivity.CHAT_TYPE, chatType);
        intent.putExtra(TUIBaseChatMinimalistActivity.CHAT_NAME, chatName);
        intent.putExtra(TUIBaseChatMinimalistActivity.FACE_URL, faceUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
