// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
// PENDING: joins stubs/tencent-im/ together with ChatUIKitEventProxy. Holds the app's ChatUIKitEventProxy.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();

    public ChatUIKitEventProxy chatUIKitEventProxy;

    public static TUIChatService get() {
        return INSTANCE;
    }
}
