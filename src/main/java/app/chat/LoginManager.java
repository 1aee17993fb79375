package app.chat;

import com.prilevio.common.net.bean.LoginTokenBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.parcel.LoginTokenStore;
import app.api.GameApi;
import app.api.UserApi;
import util.Logger2;
import util.ResourceUtils;
import app.core.AppServiceLocator;
import maps.MapBuilder;
import anim.player.ImagePickerHelper;
import events.EventMessage;
import net.ellazo.ApiClient;
import app.api2.ApiService;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class LoginManager extends AsyncExecutor {
    /**
     * Synchronized lazy init, so concurrent first access builds one instance.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventMessage(9));

    /**
     * Logged in needs both a stored token object and a non-null token string inside it.
     */
    public static boolean isLoggedIn() {
        LoginTokenBean.Companion.getClass();
        if (LoginTokenStore.getLoginToken() != null) {
            LoginTokenBean token = LoginTokenStore.getLoginToken();
            if ((token != null ? token.getToken() : null) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters. The IM session is dropped first, then in-memory caches, then persisted
     * credentials and temp files.
     */
    public static void logout2() {
        V2TIMManager.getInstance().logout(null);
        String groupId = ChatSession.currentGroupId;
        ChatSession cache = AppServiceLocator.getDataCache();
        cache.friendUids.clear();
        cache.pendingReload = false;
        LoginTokenBean.Companion.getClass();
        // The stored token and user are blanked with empty strings rather than removed.
        ResourceUtils.putString("LoginToken", "");
        LoginUserBean.Companion.getClass();
        ResourceUtils.putString("LoginUser", "");
        ImagePickerHelper.clearTempFiles();
        Iterator it = ((ArrayList) Logger2.getLogFiles()).iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // A failing delete is handed to the error helper per file, so one bad file does not
            // stop the loop.
            try {
                file.delete();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    /**
     * Posts method=user_center to the user service path. The request callback gets this manager
     * and the caller's callback.
     */
    public final Job fetchUserCenter(ResultCallback resultCallback) {
        ApiClient apiClient = GameApi.instance;
        ApiClient apiClient2 = UserApi.INSTANCE;
        HashMap params = MapBuilder.of("method", "user_center");
        Object createApi = apiClient2.createApi();
        Intrinsics.checkNotNull(createApi);
        return apiClient.executeAsync(((ApiService) createApi).getLoginUser(params, "/user/userservice"), new RequestCallback(this, resultCallback, 2));
    }
}
