package result;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * kotlin.Result helpers for Java callers (the inline-class members are not callable from Java):
 * a Result value is either the plain value or a Result.Failure holding the exception.
 */
public final class Results {
    private Results() {
    }

    /** The exception of a failed result, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** A failed result holding the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
