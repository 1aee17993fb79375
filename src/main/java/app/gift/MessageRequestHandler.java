/*
 * Sets up the callbacks for one message request and handles its failure, chosen by kind. Kind 0
 * receives the request's ResponseCallbacks. It installs a kind-1 MessageLoadHandler as onSuccess
 * and a kind-1 instance of this class as onError, both sharing the same loader and sequence. Kind
 * 1 runs on error and launches a DelayedDismissTask for that sequence in the lifecycle scope of
 * the loader's host.
 */
package app.gift;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import coroutines.CoroutineLauncher;

public final class MessageRequestHandler implements Function1 {
    public final int kind;
    public final GroupMessageLoader viewModel;
    public final Integer msgSeq;

    public MessageRequestHandler(GroupMessageLoader groupMessageLoader, Integer msgSeq, int kind) {
        this.kind = kind;
        this.viewModel = groupMessageLoader;
        this.msgSeq = msgSeq;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                GroupMessageLoader groupMessageLoader;
                responseCallbacks.onSuccess = new MessageLoadHandler(responseCallbacks, groupMessageLoader = this.viewModel);
                responseCallbacks.onError = new MessageRequestHandler(groupMessageLoader, this.msgSeq, 1);
                return Unit.INSTANCE;
            }
            default: {
                GroupMessageLoader groupMessageLoader2 = this.viewModel;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(groupMessageLoader2.host);
                // The launch runs in the host's lifecycle scope, so the task is cancelled if the
                // host is destroyed before it finishes.
                CoroutineLauncher.launch(3, null, new DelayedDismissTask(groupMessageLoader2, this.msgSeq, null), scope);
                return Unit.INSTANCE;
            }
        }
    }
}
