package app.async;

/**
 * Interface that returns a {@link Result}.
 */
public interface ResultFactory {
    /**
     * Each call returns a Result.
     */
    Result create();
}
