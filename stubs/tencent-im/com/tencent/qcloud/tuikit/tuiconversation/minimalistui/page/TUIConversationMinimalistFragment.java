// Stand-in for Tencent TUIKit (TUIConversation minimalist UI; not served by any registry), written from the app's calls.
// A conversation list (argument "loadType": ConversationProvider.LOAD_TYPE_*), loaded when its view is made and kept
// current while the view lives. A SupportFragment (stubs/sfragmentation), as the app loads it with loadRootFragment.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;
import com.weikaiyun.fragmentation.SupportFragment;

public class TUIConversationMinimalistFragment extends SupportFragment {
    public static final String LOAD_TYPE = "loadType";

    private ConversationLayout conversationLayout;

    public static TUIConversationMinimalistFragment newInstance(int loadType) {
        TUIConversationMinimalistFragment fragment = new TUIConversationMinimalistFragment();
        Bundle args = new Bundle();
        args.putInt(LOAD_TYPE, loadType);
        fragment.setArguments(args);
        return fragment;
    }

    public int getLoadType() {
        return getArguments() == null ? ConversationProvider.LOAD_TYPE_COMMON
                : getArguments().getInt(LOAD_TYPE, ConversationProvider.LOAD_TYPE_COMMON);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationLayout = new ConversationLayout(requireContext(), getLoadType());
        conversationLayout.presenter.startListening();
        conversationLayout.presenter.loadConversation();
        return conversationLayout;
    }

    @Override
    public void onDestroyView() {
        if (conversationLayout != null) conversationLayout.presenter.stopListening();
        super.onDestroyView();
    }

    /** Null until the view is made. */
    public ConversationLayout getConversationLayout() {
        return conversationLayout;
    }
}
