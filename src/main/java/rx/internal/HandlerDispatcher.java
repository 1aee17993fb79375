/*
 * Adapts an RxJava Scheduler into a Kotlin coroutine dispatcher that also supports delays.
 * Dispatched blocks go straight to scheduleDirect. Delayed resumes and timeouts are scheduled with
 * a millisecond delay, and each is tied to the Disposable that the scheduler returns, so it can be
 * dropped if the coroutine is cancelled or the timeout handle is disposed. Two instances are equal
 * only when they wrap the very same Scheduler object.
 */
package rx.internal;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import sdk.callbacks.UnityTask;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerDispatcher extends CoroutineDispatcher implements Delay {
    public final Scheduler handler;

    public HandlerDispatcher(Scheduler scheduler) {
        this.handler = scheduler;
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        // The scheduled work wraps the waiting continuation together with this dispatcher, and
        // runs after j milliseconds.
        UnityTask unityTask = new UnityTask(1, cancellableContinuation, this);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Disposable scheduled = this.handler.scheduleDirect(unityTask, j, timeUnit);
        // If the coroutine is cancelled before the delay ends, ResultTask kind 0 disposes the
        // scheduled work, so the resume never runs.
        cancellableContinuation.invokeOnCancellation(new ResultTask(scheduled, 0));
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.handler.scheduleDirect(runnable);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the scheduler by identity, which matches hashCode's use of identityHashCode, so
        // equal dispatchers always hash alike.
        return (obj instanceof HandlerDispatcher) && ((HandlerDispatcher) obj).handler == this.handler;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public final String toString() {
        return this.handler.toString();
    }

    /** Delay's deprecated suspend delay (a Kotlin default method: Java implementors hand it to DefaultImpls). */
    @Override
    public final Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        Disposable scheduled = this.handler.scheduleDirect(runnable, j, TimeUnit.MILLISECONDS);
        // The handle disposes the scheduled work, which cancels the timeout if it has not fired
        // yet.
        return () -> scheduled.dispose();
    }
}
