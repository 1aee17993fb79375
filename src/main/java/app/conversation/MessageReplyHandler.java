/*
 * Handles the outcome of sending a reply from the comment input on the friend screen. Action 0
 * receives the sent message, closes the keyboard, appends the message to the friend fragment's
 * list and shows the reply view. Any other action receives the error, closes the keyboard and
 * reloads the message history.
 */
package app.conversation;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;

import app.family.ui.SendCommentFragment;
import app.ui.binding.FriendInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageReplyHandler implements Function1 {
    /**
     * 0 selects the success branch; any other value selects the error branch.
     */
    public final int action;
    public final SendCommentFragment commentFragment;
    public final FriendInfoFragment fragment;

    public MessageReplyHandler(SendCommentFragment sendCommentFragment, FriendInfoFragment friendInfoFragment, int i) {
        this.action = i;
        this.commentFragment = sendCommentFragment;
        this.fragment = friendInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        FriendInfoFragment friendInfoFragment = this.fragment;
        SendCommentFragment sendCommentFragment = this.commentFragment;
        switch (i) {
            case 0:
                V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
                Intrinsics.checkNotNullParameter(v2TIMMessage, "it");
                // Both branches hide the soft input first, so the keyboard closes whether or not
                // the send worked.
                sendCommentFragment.hideSoftInput();
                friendInfoFragment.addMessage(-1, v2TIMMessage);
                View view = ((FriendInfoBinding) friendInfoFragment.getBinding()).tvReply;
                Intrinsics.checkNotNullExpressionValue(view, "tvReply");
                view.setVisibility(0);
                break;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                sendCommentFragment.hideSoftInput();
                // On failure nothing is added locally; the whole history is reloaded instead.
                friendInfoFragment.loadHistoryMessages();
                break;
        }
        return unit;
    }
}
