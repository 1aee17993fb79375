/*
 * A ResultCallback bound to one user that, once an operation succeeds, launches a coroutine on a
 * new main-thread scope for that user. Type 0 runs StartChatTaskA, type 1 runs StartChatTaskD, and
 * any other type runs DelayedUserChatOpener. Errors of every type only pass the non-null check and
 * are otherwise ignored.
 */
package app.chat;

import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMMessage;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RoomChatFragment implements ResultCallback {
    public final int type;
    public final UserBean user;

    public RoomChatFragment(UserBean userBean, int type) {
        this.type = type;
        this.user = userBean;
    }

    @Override
    public final void onError(Throwable throwable) {
        int currentType = this.type;
        switch (currentType) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The message is cast, but each launched task receives the stored user, not the message.
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        switch (this.type) {
            case 0: {
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new StartChatTaskA(this.user, null), dispatcher);
                return;
            }
            case 1: {
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new StartChatTaskD(this.user, null), dispatcher);
                return;
            }
            default: {
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedUserChatOpener(this.user, null), dispatcher);
                return;
            }
        }
    }
}
