package lang;

/**
 * kotlin.Result's static helpers in a form Java can call (their JVM names end in -impl): a result value
 * is either the success value itself or a kotlin.Result.Failure (made by kotlin.ResultKt.createFailure).
 */
public final class Result {
    private Result() {
    }

    /** The failure's exception, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** Same as exceptionOrNull (R8's name). */
    public static Throwable a(Object result) {
        return exceptionOrNull(result);
    }

    public static boolean isFailure(Object result) {
        return result instanceof kotlin.Result.Failure;
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof kotlin.Result.Failure);
    }
}
