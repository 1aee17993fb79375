/*
 * Registers this app's event proxies on the common, conversation and chat UI kit services and
 * turns on user status display in the conversation list, all as a side effect of construction.
 */
package app.gift;

import android.app.Application;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.config.TUIConversationConfig;
import app.dispatch2.DispatchHandler;

public final class ChatUiInitializer {
    public static ChatUiInitializer instance;
    public View chatView;
    public View conversationView;

    public final Application application;

    public ChatUiInitializer(Application application) {
        this.application = application;
        TIMCommonService.get().commonUIKitEventProxy = new ChatUiEventProxy();
        TUIConversationConfig.getInstance().setShowUserStatus(true);
        // Each assignment replaces the proxy the service held before, so a second instance takes
        // over from the first.
        TUIConversationService.get().conversationUIKitEventProxy = new DispatchHandler(this, 19);
        TUIChatService.get().chatUIKitEventProxy = new ChatCardEventHandler(this);
    }
}
