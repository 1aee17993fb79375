// Stand-in for OkHttp 4.x's Task (see tasks.TaskQueue): its name, the queue it belongs to, and its body.
package tasks;

public class QueuedTask {
    public final String name;
    public TaskRecord record;

    public QueuedTask(String name) {
        this.name = name;
    }

    /** Runs the task once; -1 means it is not to run again. */
    public long runOnce() {
        return -1L;
    }

    @Override
    public String toString() {
        return name;
    }
}
