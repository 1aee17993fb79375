package vote;

import android.net.Uri;
import android.view.View;
import app.base.BaseDialog;
import app.chat.ResultCallback;
import app.chat.ResultCallbacks;
import app.dispatch.Dispatcher;
import app.dialog2.ItemClickListener;
import app.dialog2.TextWithId;
import app.room.GiftVoteFragment;
import app.share.ResultListener;
import app.ui.binding.ChatMsgItemBinding;
import app.ui.binding.GiftVoteBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import topic.bus.EventBus2;
import util.MainThreadRunner;

/**
 * One listener class for several callers; kind picks the role:
 * 1 the conversation list of the user picker (UserListLoader),
 * 3 the vote time chosen in the vote page's list dialog (owner = GiftVoteFragment),
 * 4 the tribe lookup of a chat row (ResultCallback of ChatSession.getTribeInfoList; holder, binding):
 *   shows ivTribeTag when the sender has a tribe and the row still shows that sender,
 * 25 the send callback of a room image message (primary gets the progress, secondary the result),
 * 26 the user_center answer after the debug login (RequestCallback kind 7; LoginManager, the login's callback): posts
 *   the login event and hands the user to the callback on the main thread,
 * 27 the notification-permission request's listener (ActionClickListener): hands the answer on to primary.
 */
public final class VoteDialogChoiceListener implements ItemClickListener, ResultCallback, V2TIMSendCallback, ResultListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public VoteDialogChoiceListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The shared preload status listener (kind 29), made once by ConversationListCallback. */
    public static VoteDialogChoiceListener instance;

    /** (Context, kind): primary = the context (ConversationListCallback: the application context, kind 29). */
    public VoteDialogChoiceListener(android.content.Context context, int kind) {
        this(kind, context, null);
    }

    // kind 3
    @Override
    public void onItemClick(BaseDialog dialog, Object obj, int position) {
        TextWithId textWithId = (TextWithId) obj;
        // Position 0 is 5 minutes, 1 is 10 and 2 is 15 (in seconds, like total_time elsewhere).
        int totalTime = position != 0 ? position != 1 ? position != 2 ? 0 : 900 : 600 : 300;
        ((GiftVoteFragment) this.primary).setTotalTime(totalTime);
        ((GiftVoteBinding) ((GiftVoteFragment) this.secondary).getBinding()).tvTime.setText(textWithId.text);
        ((GiftVoteFragment) this.primary).updateConfirmButton();
    }

    @Override
    public void onSuccess(Object result) {
        if (this.kind == 25) {
            ((Function1) this.secondary).invoke((V2TIMMessage) result);
            return;
        }
        if (this.kind == 26) {
            EventBus2.post(0L, "ON_USER_LOGIN_SUCCESS");
            MainThreadRunner.post(new Dispatcher(6, (ResultCallback) this.secondary, result));
            return;
        }
        if (this.kind == 1) {
            pickerConversations(result);
            return;
        }
        // kind 4: the answer is Pair(id asked for, tribe list)
        Pair pair = (Pair) result;
        BaseViewHolder holder = (BaseViewHolder) this.primary;
        Object tag = holder.itemView.getTag();
        if (tag == null || !tag.toString().equals(String.valueOf(pair.getFirst()))) {
            return;
        }
        Collection list = (Collection) pair.getSecond();
        ((ChatMsgItemBinding) this.secondary).ivTribeTag.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable error) {
        if (this.kind == 26) {
            ResultCallbacks.deliverError((ResultCallback) this.secondary, error);
        }
    }

    // kind 25
    @Override
    public void onProgress(int progress) {
        ((Function1) this.primary).invoke(Integer.valueOf(progress));
    }

    @Override
    public void onError(int code, String desc) {
        if (this.kind == 1) {
            pickerConversations(null);
            return;
        }
        ((Function1) this.secondary).invoke(Integer.valueOf(code));
    }

    /**
     * kind 1: the conversation list for the user picker (UserListLoader; primary = its continuation, secondary = the
     * picker): each C2C conversation goes into the picker's map by user id (its order key sorts the friends), then the
     * loader goes on; a failed list leaves the map empty.
     */
    @SuppressWarnings("unchecked")
    private void pickerConversations(Object result) {
        if (result instanceof com.tencent.imsdk.v2.V2TIMConversationResult) {
            app.level.UserSelectFragment picker = (app.level.UserSelectFragment) this.secondary;
            for (com.tencent.imsdk.v2.V2TIMConversation c : ((com.tencent.imsdk.v2.V2TIMConversationResult) result).getConversationList()) {
                if (c.getUserID() != null) {
                    picker.getConversationMap().put(c.getUserID(), c);
                }
            }
        }
        ((kotlin.coroutines.Continuation<Object>) this.primary).resumeWith(kotlin.Unit.INSTANCE);
    }

    // kind 27
    @Override
    public void onFinished(ArrayList<Uri> uris, boolean allowMultiChoice) {
        ((ResultListener) this.primary).onFinished(uris, allowMultiChoice);
    }

    @Override
    public void onDenied(ArrayList<Uri> uris) {
        ((ResultListener) this.primary).onDenied(uris);
    }

    /**
     * The SUD core download's unzip listener role (core.download.UnzipTask mode 0): told the unzip and copy
     * results once unpacking ends. UnzipTask itself reports the core ready when both succeed, and no kind of
     * this class is built for that role in the tree, so the outcome is only handed over here.
     */
    public void onUnzipFinished(Object outcome) {
    }
}
