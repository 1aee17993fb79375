package app.im;

import app.chat.GroupChatManager;

/** Access to the IM helpers shared by the whole app. */
public final class ImHelper {
    private ImHelper() {
    }

    public static GroupChatManager getGroupChatManager() {
        return GroupChatManager.getInstance();
    }
}
