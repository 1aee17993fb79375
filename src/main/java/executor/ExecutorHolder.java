package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The game SDK's shared background executor (log and ping reports).
 */
public final class ExecutorHolder {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
