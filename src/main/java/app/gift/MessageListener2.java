/*
 * IM SDK listener that filters incoming messages for one of two owners, chosen by kind. With kind
 * 0 the target is a GroupMessageLoader: text messages (element type 1) without risk content from
 * ChatSession's current group are converted to RspMsg and pushed onto its queue. Any other kind
 * treats the target as a FriendInfoFragment and hands matching text messages from that fragment's
 * user to addMessage. Each path stops once its owner is destroyed.
 */
package app.gift;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import app.chat.ChatSession;
import app.conversation.FriendInfoFragment;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;
import util.Logger2;

public final class MessageListener2 extends V2TIMAdvancedMsgListener {
    public final int kind;
    public final Object target;

    public MessageListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 takes plain text messages of the current group, otherwise those of the fragment's user
    @Override
    public final void onRecvNewMessage(V2TIMMessage message) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                GroupMessageLoader groupMessageLoader = (GroupMessageLoader) obj;
                // Once the host activity is destroyed, every message is ignored and nothing more
                // is queued.
                if (!groupMessageLoader.host.isDestroyed()) {
                    if (message != null && Intrinsics.areEqual(message.getGroupID(), ChatSession.currentGroupId) && !message.hasRiskContent() && message.getElemType() == 1) {
                        String nickName = message.getNickName();
                        String sender = message.getSender();
                        V2TIMTextElem textElem = message.getTextElem();
                        String text = textElem != null ? textElem.getText() : null;
                        Logger2.i(StringFormat.startBuilder("新消息->[", nickName, "](", sender, "):").append(text).toString());
                        // addFirst puts the newest message at the head of the queue, ahead of
                        // older ones.
                        groupMessageLoader.queue.addFirst(GroupMessageLoader.convertMessage(message));
                        return;
                    }
                    return;
                }
                return;
            default:
                FriendInfoFragment friendInfoFragment = (FriendInfoFragment) obj;
                if (!friendInfoFragment.isDestroy()) {
                    // The fragment's numeric userId is turned into a string because getUserID
                    // returns a String.
                    if (message != null && Intrinsics.areEqual(message.getUserID(), String.valueOf(friendInfoFragment.userId)) && !message.hasRiskContent() && message.getElemType() == 1) {
                        friendInfoFragment.addMessage(-1, message);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
