// Stand-in for Tencent TUIKit (TUIConversation minimalist UI; not served by any registry), written from the app's calls.
// The conversation list screen body: for the common list, the app's tribe and greeting header views
// (ConversationUIKitEventProxy) above the list.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends LinearLayout {
    public ConversationPresenter presenter;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context, int loadType) {
        super(context);
        setOrientation(VERTICAL);
        presenter = new ConversationPresenter(loadType);
        conversationList = new ConversationListLayout(context);
        conversationList.setPresenter(presenter);
        ConversationUIKitEventProxy proxy = TUIConversationService.get().conversationUIKitEventProxy;
        if (proxy != null && loadType == ConversationProvider.LOAD_TYPE_COMMON) {
            View tribe = proxy.createConversationTribeView(this);
            if (tribe != null && tribe.getParent() == null) addView(tribe);
            View greeting = proxy.createConversationGreetingView(this);
            if (greeting != null && greeting.getParent() == null) addView(greeting);
        }
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
