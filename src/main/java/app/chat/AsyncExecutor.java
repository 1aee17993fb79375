/*
 * Holds a coroutine scope backed by one named background thread, plus a helper that sends error
 * reports to the main thread.
 */
package app.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.Dispatcher;
import util.MainThreadRunner;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

public abstract class AsyncExecutor {
    public static final CoroutineScope scope;

    static {
        // a single background thread for the managers' work
        ExecutorService service = Executors.newFixedThreadPool(1, new BaseManagerThreadFactory());
        scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(service));
    }

    public static void reportError(ResultCallback<?> callback, Throwable error) {
        // The error is wrapped in a Dispatcher and posted to the main thread, so it is not
        // delivered inside reportError itself.
        MainThreadRunner.post(new Dispatcher(7, callback, error));
    }
}
