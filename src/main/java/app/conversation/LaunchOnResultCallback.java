/*
 * Links a ResultCallback to work on the TribeDetailFragment. Errors are shown as a toast through
 * ErrorToast, and success launches a coroutine on the fragment's lifecycle scope through
 * CoroutineLauncher.
 */
package app.conversation;

import app.chat.ResultCallback;
import util.ErrorToast;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * On success both kinds close the group chat and leave the tribe page (kind 0 FinishGroupChatCoroutine,
 * any other kind DismissChatActivityCoroutine); both kinds handle errors the same way.
 */
public final class LaunchOnResultCallback implements ResultCallback {
    public final int kind;
    public final TribeDetailFragment viewModel;

    public LaunchOnResultCallback(TribeDetailFragment tribeDetailFragment, int kind) {
        this.kind = kind;
        this.viewModel = tribeDetailFragment;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // A null throwable fails fast with NullPointerException before the toast.
                Intrinsics.checkNotNullParameter(th, "throwable");
                ErrorToast.show(th);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "throwable");
                ErrorToast.show(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                TribeDetailFragment tribeDetailFragment = this.viewModel;
                // The success value is not read. The lifecycle scope ties the launched coroutine
                // to the fragment, so it is cancelled if the fragment is destroyed first.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment);
                // CoroutineLauncher gets argument 3 and a null context, so no dispatcher is chosen
                // here.
                CoroutineLauncher.launch(3, null, new FinishGroupChatCoroutine(tribeDetailFragment, null), scope);
                return;
            default:
                TribeDetailFragment tribeDetailFragment2 = this.viewModel;
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(tribeDetailFragment2);
                CoroutineLauncher.launch(3, null, new DismissChatActivityCoroutine(tribeDetailFragment2, null), scope2);
                return;
        }
    }
}
