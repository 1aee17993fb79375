package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;

import app.chat.GroupChatManager;
import app.params.KeyParamsBuilder;
import app.room.game.UiEventHandler;
import app.session.ConversationCallback;
import net.ellazo.ResponseCallbacks;

/**
 * Kind 0 wires up the callbacks for an async request; kind 1 is the success handler it installs,
 * which passes the same userId along.
 */
public final class FriendRequestCallback implements Ya.b_2 {
    public final int kind;
    public final int userId;

    public FriendRequestCallback(int userId, int kind) {
        this.kind = kind;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        La.q_2 unit = La.q_2.a;
        int userId = this.userId;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Za.j_2.f(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new FriendRequestCallback(userId, 1);
                responseCallbacks.onError = new UiEventHandler(21);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                La.e_2 lazy = GroupChatManager.sharedLazy;
                GroupChatManager chatManager = KeyParamsBuilder.chatManager();
                String userIdText = String.valueOf(userId);
                ConversationCallback conversationCallback = new ConversationCallback(9);
                chatManager.getClass();
                // On success the conversation with this user is un-hidden; the response body is
                // not read.
                GroupChatManager.markConversationHidden(userIdText, false, true, conversationCallback);
                return unit;
        }
    }
}
