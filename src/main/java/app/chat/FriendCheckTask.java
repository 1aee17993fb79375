/*
 * A two-stage callback asks the server whether a user is a friend and reports the answer. State 0
 * receives a ResponseCallbacks and installs a state 1 instance for success and a CallbackAdapter
 * for errors. State 1 reads the returned UserBean. If the server knows of a friendship that the
 * local service does not, it registers that friendship, then passes is_friend to the callback.
 */
package app.chat;

import com.prilevio.common.im.cmd.BecomeFriendsCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;

import app.core.AppServiceLocator;
import app.parcel.CompanionFactory;
import topic.bus.EventBus;
import topic.bus.EventBus2;
import friend.FriendUser;
import net.ellazo.ResponseCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendCheckTask implements Function1 {
    /**
     * 0 installs the handlers, and any other value handles the response.
     */
    public final int state;
    public final String userId;
    /**
     * May be null; the success path then skips reporting the result.
     */
    public final CommonUIKitEventProxy.Callback callback;

    public FriendCheckTask(String userId, CommonUIKitEventProxy.Callback callback, int state) {
        this.state = state;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CommonUIKitEventProxy.Callback callback = this.callback;
        String userId = this.userId;
        switch (state) {
            case 0:
                {
                    ResponseCallbacks over = (ResponseCallbacks) obj;
                    over.onSuccess = new FriendCheckTask(userId, callback, 1);
                    over.onError = new CallbackAdapter(0, callback);
                    return unit;
                }
            default:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    if (apiResponse != null) {
                        UserBean data = (UserBean) apiResponse.getData();
                        if (data != null) {
                            if (data.is_friend()) {
                                String groupId = ChatSession.currentGroupId;
                                // the server reports a friendship that is not known locally yet
                                if (!AppServiceLocator.getInstance().isFriend(userId)) {
                                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                                    int myId = loginUser.getId();
                                    // A logged-in user is required here, and userId must be a
                                    // decimal integer string, or parseInt throws before the
                                    // callback is reached.
                                    int friendId = Integer.parseInt(userId);
                                    FriendUser pair = new FriendUser(myId, friendId);
                                    BecomeFriendsCmd cmd = new BecomeFriendsCmd(pair);
                                    cmd.setCmd(118);
                                    boolean added;
                                    // The BECOME_FRIENDS event is posted only when addFriend
                                    // returns true.
                                    if (AppServiceLocator.getInstance().addFriend(cmd.friendId())) {
                                        added = true;
                                    } else {
                                        added = false;
                                    }

                                    if (added) {
                                        EventBus.post(EventBus2.event("BECOME_FRIENDS"), cmd);
                                    }
                                }
                            }

                            // The callback gets is_friend whether or not the local list changed; a
                            // null response or null data leaves it uncalled.
                            if (callback != null) {
                                callback.onCallback(data.is_friend());
                            }
                        }
                    }

                    return unit;
                }
        }
    }
}
