/*
 * Takes an ApiResponse holding a UserBean, stamps it with the current time, caches its JSON under
 * the user's id and passes the bean to an optional callback. Both mode branches run the same
 * steps, so mode does not change the result.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import text.StringFormat;
import util.Logger2;

public final class UserInfoCacheCallback implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final ChatSession cacheHost;
    public final String uid;

    public UserInfoCacheCallback(ChatSession cacheHost, String uid, Function1 callback, int mode) {
        this.mode = mode;
        this.cacheHost = cacheHost;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        String uid = this.uid;
        ChatSession cacheHost = this.cacheHost;
        int mode = this.mode;
        // The cast happens before the switch, so a result of another type throws in either mode. A
        // null result passes the cast and is ignored.
        ApiResponse apiResponse = (ApiResponse) result;
        switch (mode) {
            case 0:
                if (apiResponse != null) {
                    UserBean userBean = (UserBean) apiResponse.getData();
                    if (userBean != null) {
                        // Set before serializing, so the cached JSON carries the time it was
                        // fetched and the callback sees the same value.
                        userBean.setCacheTime(System.currentTimeMillis());
                        Logger2.debug(StringFormat.format("UserBean:", JsonUtils.toJson(userBean)));
                        // The key is uid_ plus the id given at construction, not one read from the
                        // bean; uid 42 gives uid_42. The value -1 is passed as the first argument
                        // of put.
                        cacheHost.getCacheStore().put(-1, "uid_" + uid, JsonUtils.toJson(userBean));
                        if (callback != null) {
                            // Invoked only after the cache write, and skipped when no callback was
                            // given.
                            callback.invoke(userBean);
                        }
                    }
                }
                return unit;
            default:
                if (apiResponse != null) {
                    UserBean userBean = (UserBean) apiResponse.getData();
                    if (userBean != null) {
                        userBean.setCacheTime(System.currentTimeMillis());
                        Logger2.debug(StringFormat.format("UserBean:", JsonUtils.toJson(userBean)));
                        cacheHost.getCacheStore().put(-1, "uid_" + uid, JsonUtils.toJson(userBean));
                        if (callback != null) {
                            callback.invoke(userBean);
                        }
                    }
                }
                return unit;
        }
    }
}
