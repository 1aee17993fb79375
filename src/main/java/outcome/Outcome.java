package outcome;

/**
 * A kotlin.Result value as Java sees it: either the success value itself or a
 * kotlin.Result.Failure (made by kotlin.ResultKt.createFailure). An Outcome boxes one such value
 * (the result of an inner runCatching handed out as the value of an outer one); exceptionOrNull
 * looks through the box, so the inner failure is reported too.
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** The failure's exception (through any Outcome box), or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Outcome) {
            return exceptionOrNull(((Outcome) result).value);
        }
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** Same as exceptionOrNull. */
    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
