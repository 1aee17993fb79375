/*
 * Wraps one StartTask as a Runnable that runs it and can time it. On a pool thread it first
 * applies the priority given at construction. When the manager's showLog flag is on, it logs the
 * task's simple class name and elapsed milliseconds.
 */
package runner;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import launcher.TaskManager;
import task.StartTask;

/**
 * Runs one start task: a task on a pool thread first takes the given thread priority.
 */
public final class TaskRunner implements Runnable {
    public final StartTask task;
    public final TaskManager manager;
    public final int priority;
    public final boolean waitForParents;

    public TaskRunner(StartTask task, TaskManager manager, int priority, boolean waitForParents) {
        this.task = task;
        this.manager = manager;
        this.priority = priority;
        this.waitForParents = waitForParents;
    }

    @Override
    public void run() {
        // Only non-main threads get the priority, so the main thread's own priority is never
        // changed here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Process.setThreadPriority(priority);
        }
        long start = System.currentTimeMillis();
        task.run();
        // For example, a task that starts at 1000 and ends at 1012 logs its class name followed by
        // "12ms".
        if (manager.showLog) {
            Log.e("AppStartTask ", task.getClass().getSimpleName() + " " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
