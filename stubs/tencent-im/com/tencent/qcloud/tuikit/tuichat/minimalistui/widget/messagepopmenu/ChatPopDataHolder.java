// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// What the message long-press menu (ChatPopActivity) shows, set by the app before it opens the menu.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared through static fields. The action list is never null because the setter turns null into
 * an empty list, while the other fields stay null until they are set.
 */
public class ChatPopDataHolder {
    private static Drawable msgAreaBackground;
    private static View imageMessageView;
    private static Rect messageViewGlobalRect;
    private static Bitmap chatPopBgBitmap;
    private static List<ChatPopActivity.ChatPopMenuAction> actionList = new ArrayList<>();

    private ChatPopDataHolder() {
    }

    public static void setMsgAreaBackground(Drawable drawable) {
        msgAreaBackground = drawable;
    }

    public static Drawable getMsgAreaBackground() {
        return msgAreaBackground;
    }

    public static void setImageMessageView(View view) {
        imageMessageView = view;
    }

    public static View getImageMessageView() {
        return imageMessageView;
    }

    public static void setMessageViewGlobalRect(Rect rect) {
        messageViewGlobalRect = rect;
    }

    public static Rect getMessageViewGlobalRect() {
        return messageViewGlobalRect;
    }

    public static void setChatPopBgBitmap(Bitmap bitmap) {
        chatPopBgBitmap = bitmap;
    }

    public static Bitmap getChatPopBgBitmap() {
        return chatPopBgBitmap;
    }

    public static void setActionList(List<ChatPopActivity.ChatPopMenuAction> actions) {
        actionList = actions == null ? new ArrayList<>() : actions;
    }

    public static List<ChatPopActivity.ChatPopMenuAction> getActionList() {
        return actionList;
    }
}
