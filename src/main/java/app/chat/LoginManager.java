package app.chat;

import com.prilevio.common.net.bean.LoginTokenBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.parcel.CompanionFactory;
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
     * The app's Tencent IM SDKAppID. Its value is not in the sources; the IM stand-in
     * (stubs/tencent-im) accepts any.
     */
    public static final int IM_SDK_APP_ID = 0;

    /** The app's IM listeners, one instance each, registered before every IM login. */
    public static final ImSessionListener sessionListener = new ImSessionListener();
    public static final CustomMessageListener commandListener = new CustomMessageListener();
    public static final RoomCustomDataListener roomDataListener = new RoomCustomDataListener();

    public static LoginManager getInstance() {
        return (LoginManager) lazyInstance.getValue();
    }

    /** The instance under the name ProfileSaveCoroutine calls it by (LoginManager.getLoginUser().refresh(null)). */
    public static LoginManager getLoginUser() {
        return getInstance();
    }

    /**
     * Logged in needs both a stored token object and a non-null token string inside it.
     */
    public static boolean isLoggedIn() {
        LoginTokenBean.Companion.getClass();
        if (CompanionFactory.getLoginToken() != null) {
            LoginTokenBean token = CompanionFactory.getLoginToken();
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
    /** fetchUserCenter without a callback: refreshes the login user. */
    public final Job refreshUserInfo() {
        return fetchUserCenter(null);
    }

    /**
     * fetchUserCenter under the names the pages call it by (EvnoTiaFragment submit, LoadingStarter request,
     * VipPageCallback subscribe, WalletFragment2 refreshUser, LuckyChestLambda update); a callback that is a function object is told the loaded user.
     */
    public final Job submit(Object callback) {
        return fetchUserCenter(callback == null || callback instanceof ResultCallback ? (ResultCallback) callback : new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ((kotlin.jvm.functions.Function1) callback).invoke(result);
            }

            @Override
            public void onError(Throwable error) {
                Logger2.error(error);
            }
        });
    }

    public final Job request(Object callback) {
        return submit(callback);
    }

    public final Job subscribe(Object callback) {
        return submit(callback);
    }

    public final Job refreshUser(Object callback) {
        return submit(callback);
    }

    public final Job update(Object callback) {
        return submit(callback);
    }

    /** fetchUserCenter under the name AgentPayAction calls it by (Sessions.current().refresh): reloads the login user. */
    public final Job refresh(Object callback) {
        return submit(callback);
    }

    public final Job fetchUserCenter(ResultCallback resultCallback) {
        ApiClient apiClient = GameApi.instance;
        ApiClient apiClient2 = UserApi.INSTANCE;
        HashMap params = MapBuilder.of("method", "user_center");
        Object createApi = apiClient2.createApi();
        Intrinsics.checkNotNull(createApi);
        return apiClient.executeAsync(((ApiService) createApi).getLoginUser(params, "/user/userservice"), new RequestCallback(this, resultCallback, 2));
    }

    /**
     * IM login of the logged-in user, with the user sig the login answer brought (tencent_sign).
     * The app's IM listeners are registered first: session end (kicked offline, sig expired), the
     * server's one-to-one commands and the rooms' custom data; and, once, the app's handlers of the
     * TUIKit screens (ChatUiInitializer: chat cards and top bar, conversation list, common UI). The result goes to callback through
     * TuiLoginCallback, which also runs the app's follow-up (group chat manager, login event, or a
     * local logout on 6206).
     */
    public final void loginIM(TUICallback callback) {
        LoginTokenBean token = CompanionFactory.getLoginToken();
        if (token == null || token.getTencent_sign() == null) {
            return;
        }
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.addIMSDKListener(sessionListener);
        manager.addSimpleMsgListener(commandListener);
        manager.addGroupListener(roomDataListener);
        if (app.gift.ChatUiInitializer.instance == null || app.gift.ChatUiInitializer.instance.application != ResourceUtils.getApp()) {
            app.gift.ChatUiInitializer.instance = new app.gift.ChatUiInitializer(ResourceUtils.getApp());
        }
        TUILogin.login(ResourceUtils.getApp(), IM_SDK_APP_ID, String.valueOf(token.getUser_id()), token.getTencent_sign(), new TuiLoginCallback(1, callback, this));
    }
}
