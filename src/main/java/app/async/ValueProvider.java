package app.async;

/**
 * Provider of values.
 *
 * @param <T> value type
 */
public interface ValueProvider<T> {
    /**
     * Each call returns a value of type T.
     */
    T get();
}
