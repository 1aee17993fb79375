// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// The chat screen (opened by TIMCommonService.startChatActivity): a top bar (title, "more": the chat's settings through
// the app's ChatUIKitEventProxy) and a ChatView, built in code.
// Extras: chatId, chatType (1 one-to-one, 2 group), chatName, faceUrl.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.page;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.ChatUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView;

public abstract class TUIBaseChatMinimalistActivity extends FragmentActivity {
    public static final String CHAT_ID = "chatId";
    public static final String CHAT_TYPE = "chatType";
    public static final String CHAT_NAME = "chatName";
    public static final String FACE_URL = "faceUrl";

    protected ChatView chatView;
    protected TextView titleView;
    protected TextView moreButton;
    protected ChatInfo chatInfo;

    protected abstract int chatType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatInfo = chatType() == ChatInfo.TYPE_GROUP ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(chatType());
        chatInfo.setId(getIntent().getStringExtra(CHAT_ID));
        chatInfo.setChatName(getIntent().getStringExtra(CHAT_NAME));
        chatInfo.setFaceUrl(getIntent().getStringExtra(FACE_URL));

        // The screen is built in code, with the ChatView placed straight in the activity; TUIKit's
        // chat activities instead inflate a layout and show the chat in a fragment.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        String name = chatInfo.getChatName();
        titleView.setText(name != null && !name.isEmpty() ? name : chatInfo.getId());
        moreButton = new TextView(this);
        moreButton.setText("...");
        moreButton.setOnClickListener(v -> {
            ChatUIKitEventProxy proxy = TUIChatService.get().chatUIKitEventProxy;
            if (proxy == null) return;
            if (chatInfo.getType() == ChatInfo.TYPE_GROUP) proxy.onGroupTopMoreIconClick(chatInfo.getId());
            else proxy.onC2CTopMoreIconClick(chatInfo.getId());
        });
        LinearLayout topBar = new LinearLayout(this);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(moreButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(this);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (chatInfo.getId() != null) chatView.setChatInfo(chatInfo);
        ChatUIKitEventProxy proxy = TUIChatService.get().chatUIKitEventProxy;
        if (proxy != null) proxy.onChatViewShow(chatInfo);
    }

    /** The top bar's "more" button: the chat's settings (the app's proxy opens them). */
    public TextView getMoreButton() {
        return moreButton;
    }

    @Override
    protected void onDestroy() {
        if (chatView != null) chatView.release();
        super.onDestroy();
    }

    public ChatView getChatView() {
        return chatView;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
