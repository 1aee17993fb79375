/*
 * Logs the outcome of marking a conversation as a greeting conversation through the Tencent IM
 * SDK. Type 0 and every other type build the same log shape and differ only in the fixed text of
 * the message. Both success and failure lines include the conversation id and the requested mark
 * flag.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;
import util.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class MarkConversationCallback implements V2TIMValueCallback {
    public final int type;
    public final ConversationInfo conversation;
    /**
     * The requested mark state, used here only in log text.
     */
    public final boolean marked;

    public MarkConversationCallback(ConversationInfo conversationInfo, boolean marked, int type) {
        this.type = type;
        this.conversation = conversationInfo;
        this.marked = marked;
    }

    @Override
    public final void onError(int code, String desc) {
        boolean marked = this.marked;
        ConversationInfo conversation = this.conversation;
        int type = this.type;
        // The description must be non-null, and the check runs before either branch logs.
        Intrinsics.checkNotNullParameter(desc, "desc");
        // The id is read once and shared by both failure messages.
        String id = conversation.getId();
        switch (type) {
            case 0:
                Logger2.log(new StringBuilder().append(id).append(":标记:").append(marked).append("->非好友会话（接收）失败->code:").append(code).append("|desc:").append(desc).toString());
                return;
            default:
                Logger2.log(new StringBuilder().append(id).append(":标记:").append(marked).append("->非好友会话（发送）失败->code:").append(code).append("|desc:").append(desc).toString());
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean marked = this.marked;
        ConversationInfo conversation = this.conversation;
        int type = this.type;
        List list = (List) obj;
        switch (type) {
            case 0:
                Logger2.log(new StringBuilder().append(conversation.getId()).append(":标记:").append(marked).append("->非好友会话（接收）成功->MARK_TYPE_GREETING_CONVERSATION").toString());
                return;
            default:
                Logger2.log(new StringBuilder().append(conversation.getId()).append(":标标记:").append(marked).append("->非好友会话（发送）成功->MARK_TYPE_GREETING_CONVERSATION").toString());
                return;
        }
    }
}
