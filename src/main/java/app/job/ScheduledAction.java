/*
 * Abstract runnable unit of work with a fixed priority and a mutable timestamp, both starting at
 * zero.
 */
package app.job;

public abstract class ScheduledAction {
    public final int priority;
    public long timestamp;

    public ScheduledAction() {
        priority = 0;
        timestamp = 0L;
    }

    public ScheduledAction(int priority) {
        timestamp = 0L;
        this.priority = priority;
    }

    public abstract void run();
}
