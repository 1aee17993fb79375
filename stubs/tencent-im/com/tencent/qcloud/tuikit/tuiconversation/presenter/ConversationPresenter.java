// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
// Keeps the loaded conversations of one list and reloads them when the user's conversations change. After a common load
// the app's proxy is handed all conversations to mark the greeting ones; after a greeting load it is told that list.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    public List<ConversationInfo> loadedConversationInfoList = new ArrayList<>();

    private final ConversationProvider provider = new ConversationProvider();
    private final int loadType;
    private ConversationListAdapter adapter;
    private boolean listening;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        // Any new, changed or deleted conversation reloads and refilters the whole list in this
        // stub, where TUIKit merges the changed conversations into the list it has already loaded.
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            loadConversation();
        }
    };

    public ConversationPresenter(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void startListening() {
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            listening = true;
        }
    }

    public void stopListening() {
        if (listening) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            listening = false;
        }
    }

    public void loadConversation() {
        provider.loadConversations(new V2TIMValueCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> all) {
                List<ConversationInfo> list = ConversationProvider.filter(loadType, all);
                loadedConversationInfoList = list;
                if (adapter != null) adapter.setDataSource(list);
                ConversationUIKitEventProxy proxy = TUIConversationService.get().conversationUIKitEventProxy;
                if (proxy == null) return;
                if (loadType == ConversationProvider.LOAD_TYPE_COMMON) proxy.markGreetingConversation(all);
                else proxy.onGreetingConversationLoaded(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
