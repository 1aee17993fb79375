// Stand-in for OkHttp 4.x's TaskRunner (served okhttp 4.12, but runTask is private there) under the first commit's
// name, as the app's merged copy of TaskRunner.runnable (sdk.callbacks.DispatchRunnable kind 12) drives it: tasks are
// handed out by awaitNext (null once none is left) and run by execute (= runTask); backend holds the executor.
package tasks;

import java.util.ArrayDeque;
import java.util.logging.Logger;

import app.game.MultiTypeHandler;

public class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public MultiTypeHandler backend;
    private final ArrayDeque<QueuedTask> ready = new ArrayDeque<>();

    /** Queues a task for the runner. */
    public synchronized void schedule(QueuedTask task) {
        ready.add(task);
    }

    /** The next task to run, or null when none is ready (the runner then ends). */
    public QueuedTask awaitNext() {
        return ready.poll();
    }

    /** Runs one task (TaskRunner.runTask). */
    public static void execute(TaskQueue runner, QueuedTask task) {
        task.runOnce();
    }
}
