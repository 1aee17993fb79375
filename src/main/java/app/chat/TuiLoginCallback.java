/*
 * Adapts TUILogin results to the app in two modes chosen by kind. Kind 0 hands results to plain
 * Kotlin functions. Any other kind forwards to a wrapped TUICallback and logs, then runs app
 * steps: on success, a GroupChatManager refresh and an EventBus2 post; on error code 6206, a local
 * logout, a toast and a delayed startup task.
 */
package app.chat;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import util.Logger2;
import util.ResourceUtils;
import app.params.KeyParamsBuilder;
import topic.bus.EventBus2;
import util.JsonUtils;
import app.chat.GroupChatManager;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TuiLoginCallback extends TUICallback {
    public final int kind;
    public final Object delegate;
    public final Object callback;

    /**
     * Field meaning depends on kind. For 0, delegate is the success Function0 and callback is the
     * error Function1; otherwise, delegate is the wrapped TUICallback and callback is the
     * LoginManager.
     */
    public TuiLoginCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.delegate = obj;
        this.callback = obj2;
    }

    @Override
    public final void onError(int code, String desc) {
        Object obj = this.callback;
        switch (this.kind) {
            case 0:
                Function1 errorHandler = (Function1) obj;
                if (errorHandler != null) {
                    // Code and description are joined with a bar: code 1 and desc "fail" become
                    // "1|fail".
                    errorHandler.invoke(code + "|" + desc);
                    return;
                }
                return;
            default:
                // Only this branch rejects a null desc; kind 0 would append it as "null".
                Intrinsics.checkNotNullParameter(desc, "desc");
                TUICallback wrapped = (TUICallback) this.delegate;
                if (wrapped != null) {
                    wrapped.onError(code, desc);
                }
                Logger2.log("TUILogin onError:" + code + "|desc:" + desc);
                // Every other code stops after forwarding and logging. The wrapped callback has
                // already been told before the logout below runs.
                if (code != 6206) {
                    return;
                }
                LoginManager loginManager = (LoginManager) obj;
                loginManager.getClass();
                LoginManager.logout2();
                JsonUtils.showToast(ResourceUtils.getString(2131887823, null));
                CoroutineScope scope = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedStartupTask(2, null), scope);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Object obj = this.delegate;
        switch (this.kind) {
            case 0:
                Function0 successHandler = (Function0) obj;
                if (successHandler != null) {
                    successHandler.invoke();
                    return;
                }
                return;
            default:
                TUICallback wrapped = (TUICallback) obj;
                if (wrapped != null) {
                    wrapped.onSuccess();
                }
                Logger2.log("TUILogin onSuccess");
                Lazy lazy = GroupChatManager.sharedLazy;
                GroupChatManager.getInstance().refresh();
                // Posts a new empty Object with a zero delay after the group chat refresh has been
                // requested.
                EventBus2.getInstance().postDelayed(0L, new Object());
                return;
        }
    }
}
