// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
// Implemented by the app (DispatchHandler): the greeting and tribe header views of the conversation list, the marking
// of greeting (non-friend) conversations after a load, and the avatar click of a row.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface ConversationUIKitEventProxy {
    View createConversationGreetingView(ViewGroup parent);

    View createConversationTribeView(ViewGroup parent);

    View getConversationGreetingView();

    View getConversationTribeView();

    void markGreetingConversation(List<ConversationInfo> conversationList);

    void onConversationUserIconClick(ConversationInfo conversation);

    void onGreetingConversationLoaded(List<ConversationInfo> conversationList);
}
