/*
 * Runs the remove-from-blacklist flow for one user as chained Kotlin function callbacks that share
 * one user id and one fragment. Action 0 handles the confirm click and starts the async blacklist
 * call. Action 1 fills in that call's success and error callbacks. Any other action handles the
 * success response by updating the user's conversation through GroupChatManager.
 */
package app.conversation;

import android.view.View;

import app.api.UserApi;
import app.callback.IndexedCallback;
import app.chat.GroupChatManager;
import app.room.pool.FragmentCallback;
import app.params.KeyParamsBuilder;
import com.prilevio.common.net.bean.ApiResponse;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class FriendActionHandler implements Function1 {
    /**
     * Selects the branch of invoke: 0 and 1 as listed, and every other value falls through to the
     * success branch.
     */
    public final int action;
    public final int userId;
    public final FriendInfoFragment fragment;

    public FriendActionHandler(int userId, FriendInfoFragment friendInfoFragment, int action) {
        this.action = action;
        this.userId = userId;
        this.fragment = friendInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FriendInfoFragment friendInfoFragment = this.fragment;
        int userId = this.userId;
        switch (this.action) {
            case 0:
                // The argument is the clicked View; it is only null-checked, and nothing below
                // reads it.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                friendInfoFragment.getClass();
                UserApi instance = UserApi.INSTANCE;
                // The request's callbacks are set by a new handler at action 1 for the same user
                // and fragment.
                instance.executeAsync(instance.operateUserBlack(userId, 1), new FriendActionHandler(userId, friendInfoFragment, 1));
                return unit;
            case 1:
                ResponseCallbacks request = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(request, "$this$requestAsync");
                request.onSuccess = new FriendActionHandler(userId, friendInfoFragment, 2);
                // Errors go to a separate callback, so the failure path never reaches this class.
                request.onError = new IndexedCallback(24);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                Lazy managerLazy = GroupChatManager.lazyInstance;
                GroupChatManager instance2 = GroupChatManager.getInstance();
                instance2.getClass();
                // The user id becomes the conversation key as its decimal string, e.g. 1234
                // becomes "1234".
                GroupChatManager.markConversationHidden(String.valueOf(userId), false, true, new FragmentCallback(friendInfoFragment, 22));
                return unit;
        }
    }

    /**
     * ProfileClickListener uses this constructor for the dialog's OK action, and it always starts
     * at action 0.
     */
    public FriendActionHandler(FriendInfoFragment friendInfoFragment, int userId) {
        this.action = 0;
        this.fragment = friendInfoFragment;
        this.userId = userId;
    }
}
