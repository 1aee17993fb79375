package common;

import app.chat.LoginManager;
import kotlinx.coroutines.Job;

/**
 * The login manager's user-center refresh as ClearWalletCacheContinuation reaches it:
 * getInstance().send(callback) reloads the login user (LoginManager.submit) and tells callback.
 */
public final class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public final Job send(Object callback) {
        return LoginManager.getInstance().submit(callback);
    }
}
