/*
 * Listens for sent-message notifications. When the message belongs to the group currently open in
 * ChatSession, it records an analytics event, logs the sender and text, and puts the converted
 * message at the front of the loader's queue.
 */
package app.gift;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

import analytics.Analytics;
import app.chat.ChatSession;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtils;
import util.Logger2;

public final class SendMessageListener implements ITUINotification {
    public final GroupMessageLoader viewModel;

    public SendMessageListener(GroupMessageLoader groupMessageLoader) {
        this.viewModel = groupMessageLoader;
    }

    @Override
    public final void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        Object chatId = param.get("chatId");
        // areEqual is null-safe, so a missing chatId matches when currentGroupId is also null.
        if (Intrinsics.areEqual(chatId, ChatSession.currentGroupId)) {
            Analytics.track("Activity_Square_SendMessage");
            Object messageObj = param.get("v2TIMMessage");
            V2TIMMessage v2TIMMessage = messageObj instanceof V2TIMMessage ? (V2TIMMessage) messageObj : null;
            String nickName = v2TIMMessage != null ? v2TIMMessage.getNickName() : null;
            String sender = v2TIMMessage != null ? v2TIMMessage.getSender() : null;
            V2TIMTextElem textElem = v2TIMMessage != null ? v2TIMMessage.getTextElem() : null;
            Logger2.log(StringBuilderUtils.build(new StringBuilder("发消息->(ID:").append(chatId).append(")[").append(nickName)
                    .append("]("), sender, "):", textElem != null ? textElem.getText() : null));
            // Only a message with element type 1 is queued. A missing message, or one of another
            // type, is logged and then dropped.
            if (v2TIMMessage == null || v2TIMMessage.getElemType() != 1) {
                return;
            }
            // Added at the head, while paged history is appended at the tail, so newly sent
            // messages sit ahead of older ones.
            this.viewModel.queue.addFirst(GroupMessageLoader.convertMessage(v2TIMMessage));
        }
    }
}
