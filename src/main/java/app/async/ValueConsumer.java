package app.async;

/**
 * Consumer that accepts a value.
 *
 * @param <T> value type
 */
public interface ValueConsumer<T> {
    /**
     * Takes one value of type T.
     */
    void accept(T value);
}
