package launcher;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import task.StartTask;

/**
 * State of the start-task dispatcher; App.onCreate fills it and sorts the tasks.
 */
public final class TaskManager {
    public HashMap<Class<?>, StartTask> taskMap;
    public HashMap<Class<?>, List<Class<?>>> childrenMap;
    public List<StartTask> taskList;
    public List<StartTask> sortedTasks;
    public List<StartTask> mainThreadTasks;
    public List<StartTask> backgroundTasks;
    /** Tasks the caller waits for. */
    public AtomicInteger pendingCount;
    public boolean showLog;
}
