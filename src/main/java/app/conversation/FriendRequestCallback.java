/*
 * A two-stage callback for a request about one user. Kind 0 configures the ResponseCallbacks
 * receiver of requestAsync: a kind 1 instance for the same userId handles success, and
 * UiEventHandler(21) handles errors. Kind 1, run on success, ignores the response body and calls
 * GroupChatManager.markConversationHidden for the user's id with false and true, passing
 * ConversationCallback(9).
 */
package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;

import app.chat.GroupChatManager;
import app.params.KeyParamsBuilder;
import app.room.game.UiEventHandler;
import app.session.ConversationCallback;
import net.ellazo.ResponseCallbacks;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestCallback implements Function1 {
    public final int kind;
    public final int userId;

    public FriendRequestCallback(int userId, int kind) {
        this.kind = kind;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int userId = this.userId;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The success handler is a new instance of this class, which carries the same
                // userId from request setup into the success step.
                responseCallbacks.onSuccess = new FriendRequestCallback(userId, 1);
                responseCallbacks.onError = new UiEventHandler(21);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                Lazy lazy = GroupChatManager.sharedLazy;
                GroupChatManager chatManager = GroupChatManager.getInstance();
                // The conversation is addressed by the decimal text of the int id, for example
                // 1042 becomes "1042".
                String userIdText = String.valueOf(userId);
                ConversationCallback conversationCallback = new ConversationCallback(9);
                chatManager.getClass();
                GroupChatManager.markConversationHidden(userIdText, false, true, conversationCallback);
                return unit;
        }
    }
}
