// Stand-in for Tencent TUIKit (TUIConversation minimalist UI; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationListLayout extends RecyclerView {
    private final ConversationListAdapter listAdapter = new ConversationListAdapter();
    private ConversationPresenter presenter;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(listAdapter);
    }

    @NonNull
    @Override
    public ConversationListAdapter getAdapter() {
        return listAdapter;
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setAdapter(listAdapter);
    }

    public void loadConversation() {
        if (presenter != null) presenter.loadConversation();
    }
}
