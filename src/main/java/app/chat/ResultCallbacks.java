package app.chat;

/** Hands an error to a ResultCallback on the main thread (AsyncExecutor.reportError). */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public static void deliverError(ResultCallback<?> callback, Throwable error) {
        AsyncExecutor.reportError(callback, error);
    }
}
