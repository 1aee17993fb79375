/*
 * Function1 callbacks that remove one user from MediaListFragment's list after a server request
 * succeeds. Setup types 0, 1 and the default receive a requestAsync ResponseCallbacks builder and
 * install a success instance of this class plus a RoomCallbacks error handler. Success types 2, 3
 * and 4 drop the user given at construction from the adapter and go back once the list is empty;
 * type 3 also updates that user's state in GroupChatManager.
 */
package app.settings;

import app.chat.GroupChatManager;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;

import net.ellazo.ResponseCallbacks;
import app.room.RoomCallbacks;
import app.params.KeyParamsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserRemoveCallback implements Function1 {
    public final int type;
    public final MediaListFragment fragment;
    public final UserBean user;

    public UserRemoveCallback(MediaListFragment mediaListFragment, UserBean userBean, int i) {
        this.type = i;
        this.fragment = mediaListFragment;
        this.user = userBean;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaListFragment mediaListFragment = this.fragment;
        UserBean userBean = this.user;
        switch (this.type) {
            // Setup whose success, type 3, also updates the group chat state; errors go to
            // RoomCallbacks type 23.
            case 0: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new UserRemoveCallback(mediaListFragment, userBean, 3);
                requestAsync.onError = new RoomCallbacks(23);
                return Unit.INSTANCE;
            }
            // Setup pairing success type 2 with RoomCallbacks type 22 for errors.
            case 1: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new UserRemoveCallback(mediaListFragment, userBean, 2);
                requestAsync.onError = new RoomCallbacks(22);
                return Unit.INSTANCE;
            }
            // The response body is not read; success alone removes the user held by this instance.
            case 2: {
                ApiResponse apiResponse = (ApiResponse) obj;
                mediaListFragment.getAdapter().remove(userBean);
                // When the last user is removed, for example from a list of one, the fragment goes
                // back instead of staying on an empty list.
                if (mediaListFragment.getAdapter().getData().isEmpty()) {
                    mediaListFragment.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ApiResponse apiResponse = (ApiResponse) obj;
                mediaListFragment.getAdapter().remove(userBean);
                GroupChatManager.getInstance();
                // The user id is passed as a string, with both flags false and a null last
                // argument.
                GroupChatManager.updateUserState(String.valueOf(userBean.userId()), false, false, null);
                if (mediaListFragment.getAdapter().getData().isEmpty()) {
                    mediaListFragment.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            // Success installed by the default setup, handled the same as type 2.
            case 4: {
                ApiResponse apiResponse = (ApiResponse) obj;
                mediaListFragment.getAdapter().remove(userBean);
                if (mediaListFragment.getAdapter().getData().isEmpty()) {
                    mediaListFragment.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            // Any type other than 0 to 4 lands here and pairs success type 4 with RoomCallbacks
            // type 24.
            default: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new UserRemoveCallback(mediaListFragment, userBean, 4);
                requestAsync.onError = new RoomCallbacks(24);
                return Unit.INSTANCE;
            }
        }
    }
}
