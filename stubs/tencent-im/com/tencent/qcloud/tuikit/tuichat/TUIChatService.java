// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
// Holds the app's ChatUIKitEventProxy (the chat screens' event handlers).
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();

    public ChatUIKitEventProxy chatUIKitEventProxy;

    public static TUIChatService get() {
        return INSTANCE;
    }
}
