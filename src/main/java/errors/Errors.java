// The first commit's name for RxJava 3's ExceptionHelper (io.reactivex.rxjava3.internal.util), handing on to the
// served class.
package errors;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class Errors {
    private Errors() {
    }

    /** ExceptionHelper.wrapOrThrow (scheduler.Schedulers). */
    public static RuntimeException wrap(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }

    /** ExceptionHelper.createNullPointerException (rx.internal.SingleCallbackObserver). */
    public static NullPointerException nullPointer(String prefix) {
        return ExceptionHelper.createNullPointerException(prefix);
    }
}
