package login;

import com.prilevio.common.net.bean.LoginUserBean;

import app.chat.AsyncExecutor;
import app.chat.LoginManager;
import app.chat.ResultCallback;
import app.dispatch.Dispatcher;
import app.dispatch2.DispatchHandler;
import internal.TimeRef;
import topic.bus.EventBus2;
import util.Logger2;
import util.MainThreadRunner;

/**
 * The user-center answer of a Google login (LoginManager.fetchUserCenter after the token was
 * saved): logs the time the step took, posts ON_USER_LOGIN_SUCCESS and hands the user to the login
 * screen's handler on the main thread (an error goes there too). kind and flag are the caller's
 * lambda kind and an unused default flag.
 */
public final class GoogleLoginTask implements ResultCallback {
    public final TimeRef timeRef;
    public final LoginManager owner;
    public final DispatchHandler handler;
    public final int kind;

    public GoogleLoginTask(TimeRef timeRef, LoginManager owner, DispatchHandler handler, int kind, boolean flag) {
        this.timeRef = timeRef;
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object user) {
        Logger2.log(4, "loginGoogle", "user center-> cost time:" + (System.currentTimeMillis() - this.timeRef.time) + "ms");
        EventBus2.post(0L, "ON_USER_LOGIN_SUCCESS");
        MainThreadRunner.post(new Dispatcher(6, this.handler, (LoginUserBean) user));
    }

    @Override
    public final void onError(Throwable error) {
        AsyncExecutor.reportError(this.handler, error);
    }
}
