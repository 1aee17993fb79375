package app.chat;

/**
 * Result of an async call, delivered as either a success value or an error.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Throwable error);

    /** The name some callers use for onError. */
    default void onError2(Throwable error) {
        onError(error);
    }

    /** The name PermissionCallback's IM send callback uses for onError. */
    default void onFailure(Throwable error) {
        onError(error);
    }
}
