// Stand-in for OkHttp 4.x's TaskQueue (see tasks.TaskQueue, the runner): its name and the runner that owns it.
package tasks;

public class TaskRecord {
    public final String name;
    public TaskQueue owner;

    public TaskRecord(TaskQueue owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
