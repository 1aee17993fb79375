// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// The chat screen's body, built in code: the message list (a RecyclerView of one line per message, own messages on the
// right; the app's card messages in the app's own card rows) and the InputView. setChatInfo loads the history, marks the conversation read and listens for new messages of
// this chat; sending a text adds it and notifies TUICore ("eventKeyMessageEvent", "eventSubKeySendMessageSuccess",
// {chatId, v2TIMMessage}).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatView extends LinearLayout {
    public static final String EVENT_KEY_MESSAGE_EVENT = "eventKeyMessageEvent";
    public static final String EVENT_SUB_KEY_SEND_MESSAGE_SUCCESS = "eventSubKeySendMessageSuccess";
    private static final String TAG = "ChatView";
    private static final int HISTORY_COUNT = 50;

    private final RecyclerView messageList;
    private final InputView inputView;
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatInfo chatInfo;
    private boolean listening;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!belongsHere(msg)) return;
            adapter.add(toBean(msg));
            scrollToEnd();
            markRead();
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            if (belongsHere(msg)) adapter.replace(toBean(msg));
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        inputView = new InputView(context);
        inputView.setOnSendListener(this::sendTextMessage);
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (!listening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
            listening = true;
        }
        loadMessages();
        markRead();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public InputView getInputView() {
        return inputView;
    }

    public RecyclerView getMessageList() {
        return messageList;
    }

    /** The messages shown, oldest first. */
    public List<TUIMessageBean> getMessages() {
        return new ArrayList<>(adapter.items);
    }

    /** Takes the message off the list shown. */
    public void deleteMessage(TUIMessageBean message) {
        if (adapter.items.remove(message)) {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    private boolean belongsHere(V2TIMMessage msg) {
        if (chatInfo == null || msg == null) return false;
        if (isGroup()) return chatInfo.getId().equals(msg.getGroupID());
        return msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private String conversationId() {
        return (isGroup() ? "group_" : "c2c_") + chatInfo.getId();
    }

    public void loadMessages() {
        if (chatInfo == null) return;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        // Loads a single batch of at most HISTORY_COUNT (50) messages from the local store, with
        // no later pages and no fetch from the server. TUIKit's chat, by contrast, loads older
        // messages as the list is scrolled up.
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG);
        option.setCount(HISTORY_COUNT);
        if (isGroup()) option.setGroupID(chatInfo.getId());
        else option.setUserID(chatInfo.getId());
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage m : ordered) beans.add(toBean(m));
                adapter.set(beans);
                scrollToEnd();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessages failed: " + code + " " + desc);
            }
        });
    }

    public void markRead() {
        if (chatInfo == null) return;
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId(), 0, 0, null);
    }

    public void sendTextMessage(String text) {
        if (chatInfo == null || text == null || text.isEmpty()) return;
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        String chatId = chatInfo.getId();
        // The message is added to the list only once the send succeeds, and a failure is only
        // logged. TUIKit shows a sent message at once with a sending state, then marks it as sent
        // or failed.
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatId, isGroup() ? chatId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        adapter.add(toBean(sent));
                        scrollToEnd();
                        Map<String, Object> param = new HashMap<>();
                        param.put("chatId", chatId);
                        param.put("v2TIMMessage", sent);
                        TUICore.notifyEvent(EVENT_KEY_MESSAGE_EVENT, EVENT_SUB_KEY_SEND_MESSAGE_SUCCESS, param);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "send failed: " + code + " " + desc);
                    }
                });
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** Stops listening (the activity calls it when it is destroyed). */
    public void release() {
        if (listening) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            listening = false;
        }
    }

    private static final String PACKAGE = "com.tencent.qcloud.tuikit.tuichat.";

    /** The app's card messages by their JSON's businessID: bean class, and the row holder that shows it (or none). */
    private static final Map<String, String[]> CARDS = new HashMap<>();

    static {
        // The card types are fixed in this map and their classes are found by reflection from
        // class names, whereas TUIKit looks custom messages up among the types registered with its
        // chat service.
        CARDS.put("share_room", new String[] {"CustomRoomCardMessageBean", "CustomShareRoomMessageHolder"});
        CARDS.put("share_tribe", new String[] {"CustomTribeCardMessageBean", "CustomTribeCardMessageHolder"});
        CARDS.put("invitation_card", new String[] {"CustomInvitationCardMessageBean", "CustomInvitationCardMessageHolder"});
        CARDS.put("send_gift", new String[] {"CustomGiftMessageBean", "CustomGiftMessageHolder"});
        CARDS.put("relationship_card", new String[] {"CustomRelationshipCardMessageBean", "CustomRelationshipCardMessageHolder"});
        CARDS.put("hello_friend", new String[] {"CustomHelloMessageBean", "CustomHelloMessageHolder"});
        CARDS.put("share_game", new String[] {"CustomGameCardMessageBean", "CustomGameCardMessageHolder"});
        CARDS.put("dice", new String[] {"CustomDiceMessageBean", null});
    }

    /** The card entry of a custom message's businessID, or null. */
    private static String[] card(V2TIMMessage message) {
        byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        if (data == null) return null;
        try {
            return CARDS.get(new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The holder class of a card bean, or null for a plain row. */
    static Class<?> holderOf(TUIMessageBean bean) {
        for (String[] c : CARDS.values()) {
            if (c[1] != null && bean.getClass().getSimpleName().equals(c[0])) {
                try {
                    return Class.forName(PACKAGE + "minimalistui.widget.message.viewholder." + c[1]);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Message bean for an IM message: text, image, an app card (by businessID), or another custom message shown by its JSON. */
    public static TUIMessageBean toBean(V2TIMMessage message) {
        TUIMessageBean bean = null;
        String[] card = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? card(message) : null;
        if (card != null) {
            try {
                bean = (TUIMessageBean) Class.forName(PACKAGE + "bean.message." + card[0]).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                TUIChatLog.e(TAG, "card " + card[0] + ": " + e);
            }
        }
        if (bean == null) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) bean = new TextMessageBean();
            else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) bean = new ImageMessageBean();
            else bean = new CustomBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** A custom (card) message in the plain list. */
    public static class CustomBean extends TUIMessageBean {
        @Override
        public void onProcessMessage(V2TIMMessage message) {
            String shown = null;
            byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
            if (data != null) {
                try {
                    JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                    if (json.has("content")) shown = json.optString("content");
                    else if (json.has("text")) shown = json.optString("text");
                    else if (json.has("businessID")) shown = wrapperKHString(json.optString("businessID"));
                } catch (Exception ignored) {
                }
            }
            setExtra(shown != null ? shown : wrapperKHString("Message"));
        }
    }

    /** Scroll-to-end task the app's dispatcher runs for this view (ActionDispatcher2 kind 21). */
    public static void c(ChatView chatView) {
        if (chatView != null) chatView.scrollToEnd();
    }

    /** Completion of a message change (DispatchAdapter kind 21, a V2TIMCompleteCallback): logged. */
    public static void i(int code, String desc, V2TIMMessage message) {
        TUIChatLog.i(TAG, "message " + (message == null ? null : message.getMsgID()) + " modified: " + code + " " + desc);
    }

    static final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<TUIMessageBean> items = new ArrayList<>();

        void set(List<TUIMessageBean> beans) {
            items.clear();
            items.addAll(beans);
            notifyDataSetChanged();
        }

        void add(TUIMessageBean bean) {
            for (TUIMessageBean b : items) {
                if (b.getId() != null && b.getId().equals(bean.getId())) return;
            }
            items.add(bean);
            notifyItemInserted(items.size() - 1);
        }

        void replace(TUIMessageBean bean) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() != null && items.get(i).getId().equals(bean.getId())) {
                    items.set(i, bean);
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        /** Card holder classes by view type (1, 2, ...); 0 is the plain text row. */
        final List<Class<?>> holderTypes = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            Class<?> holder = holderOf(items.get(position));
            if (holder == null) return 0;
            if (!holderTypes.contains(holder)) holderTypes.add(holder);
            return holderTypes.indexOf(holder) + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType > 0) {
                FrameLayout itemView = new FrameLayout(parent.getContext());
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    return (RecyclerView.ViewHolder) holderTypes.get(viewType - 1).getConstructor(View.class).newInstance(itemView);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // A message with no card holder is shown as a single padded text line: the body alone
            // for your own messages, or "name: body" otherwise. TUIKit's rows instead show bubbles
            // with avatars.
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int p = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(p, p / 2, p, p / 2);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TUIMessageBean bean = items.get(position);
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).layoutViews(bean, position);
                return;
            }
            TextView row = (TextView) holder.itemView;
            String body = bean.onGetDisplayString() == null ? "" : bean.onGetDisplayString();
            if (bean.isSelf()) {
                row.setGravity(Gravity.END);
                row.setText(body);
            } else {
                row.setGravity(Gravity.START);
                String name = bean.getNickName() != null && !bean.getNickName().isEmpty() ? bean.getNickName() : bean.getSender();
                row.setText(name + ": " + body);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
