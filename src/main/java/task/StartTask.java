package task;

/**
 * One start task of the app's start-task dispatcher (App.onCreate): the dispatcher orders the tasks
 * by their dependencies, runs the main-thread ones inline and hands the others to its executor.
 */
public abstract class StartTask {

    /** True for a task that must run on the main thread; the others run on the shared executor. */
    public abstract boolean runOnMainThread();

    /** The task's work. */
    public abstract void run();
}
