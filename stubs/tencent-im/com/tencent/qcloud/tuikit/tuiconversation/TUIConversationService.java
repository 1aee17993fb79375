// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuiconversation;

public class TUIConversationService {
    /** Conversation marks (custom mark range of the SDK) for greeting chats with non-friends: sent / received. */
    public static final long MARK_TYPE_GREETING_SEND_CONVERSATION = 0x1L << 32;
    public static final long MARK_TYPE_GREETING_RECEIVE_CONVERSATION = 0x1L << 33;

    private static final TUIConversationService INSTANCE = new TUIConversationService();

    public ConversationUIKitEventProxy conversationUIKitEventProxy;

    public static TUIConversationService get() {
        return INSTANCE;
    }
}
