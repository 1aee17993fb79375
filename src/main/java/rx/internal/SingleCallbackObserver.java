/*
 * Bridges a coroutine's outcome to a single-value callback emitter. On cancellation or failure it
 * first offers the error to the emitter. It reports the error elsewhere only if the emitter
 * refuses it and it is not a CancellationException. On success it swaps the emitter to DISPOSED,
 * so the downstream gets at most one result, then delivers the value. A null value is turned into
 * an error.
 */
package rx.internal;

import graphics.BitmapPoolProvider;

import kotlin.coroutines.CoroutineContext;

import com.obdarel.sdk.pri_mini.J0_2;

import java.util.concurrent.CancellationException;

import reactive.Emitter;
import reactive.ResultHandler;

import kotlinx.coroutines.AbstractCoroutine;
import coroutines.CoroutineLauncher;

import disposables.ResultValue;

import state.DisposableState;

import errors.Errors;

import single.CallbackEmitter;

public final class SingleCallbackObserver extends AbstractCoroutine {
    public final Emitter observer;

    public SingleCallbackObserver(CoroutineContext coroutineContext, CallbackEmitter emitter) {
        // Starts the coroutine already active, without attaching it to a parent job at
        // construction.
        super(coroutineContext, false, true);
        this.observer = emitter;
    }

    @Override
    public final void onCancellation(Throwable th) {
        try {
            // tryOnError returns false when the emitter has already completed or been disposed;
            // only then does the error continue below.
            if (((CallbackEmitter) this.observer).tryOnError(th)) {
                return;
            }
        } catch (Throwable th2) {
            J0_2.e(th, th2);
        }
        // Cancellation is expected, so it is dropped without being reported.
        if (th instanceof CancellationException) {
            return;
        }
        try {
            BitmapPoolProvider.reportError(th);
        } catch (Throwable th3) {
            J0_2.e(th, th3);
            // If reporting the error throws as well, the original error falls back to the
            // coroutine context's exception handling.
            CoroutineLauncher.handleException(this.context, th);
        }
    }

    @Override
    public final void onSuccessValue(Object obj) {
        try {
            CallbackEmitter emitter = (CallbackEmitter) this.observer;
            Object current = emitter.get();
            DisposableState disposed = DisposableState.DISPOSED;
            // Returns early when the emitter is already disposed, without doing the swap.
            if (current == disposed) {
                return;
            }
            // Of two completions racing here, only the one that gets back a value other than
            // DISPOSED goes on to deliver.
            ResultValue resultValue = (ResultValue) emitter.getAndSet(disposed);
            if (resultValue == disposed) {
                return;
            }
            ResultHandler downstream = emitter.downstream;
            try {
                if (obj == null) {
                    downstream.onError(Errors.nullPointer("onSuccess called with a null value."));
                } else {
                    downstream.onSuccess(obj);
                }
            } finally {
                // The previous resource is disposed after delivery, even if the downstream
                // callback throws.
                if (resultValue != null) {
                    resultValue.dispose();
                }
            }
        } catch (Throwable th) {
            if (th instanceof CancellationException) {
                return;
            }
            try {
                BitmapPoolProvider.reportError(th);
            } catch (Throwable th2) {
                J0_2.e(th, th2);
                CoroutineLauncher.handleException(this.context, th);
            }
        }
    }
}
