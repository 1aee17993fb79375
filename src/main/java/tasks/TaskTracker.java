// Stand-in for a play-services tasks holder (library not identified) under the name the first commit uses: the task
// sources still pending, guarded by lock.
package tasks;

import java.util.HashSet;
import java.util.Set;

public final class TaskTracker {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
}
