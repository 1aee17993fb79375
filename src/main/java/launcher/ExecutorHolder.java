package launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The start-task dispatcher's executor for the tasks that do not run on the main thread; App
 * creates the one instance lazily.
 */
public final class ExecutorHolder {
    public static volatile ExecutorHolder instance;

    public final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
}
