package scheduler;

import errors.Errors;
import threading.NewThreadTaskScheduler;
import scheduling.SchedulerConfig;

import java.util.Objects;

public abstract class Schedulers {
    public static final NewThreadTaskScheduler scheduler;

    static {
        // Each holder is touched in order single, io, new thread, computation, creating its
        // scheduler; a null or failure is wrapped and thrown, failing this class's initialization.
        try {
            Objects.requireNonNull(SingleHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw Errors.wrap(th);
        }
        try {
            Objects.requireNonNull(IoHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw Errors.wrap(th2);
        }
        NewThreadTaskScheduler newThreadScheduler;
        try {
            newThreadScheduler = NewThreadHolder.supplier;
            Objects.requireNonNull(newThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw Errors.wrap(th3);
        }
        // Only the new-thread scheduler is kept and exposed.
        scheduler = newThreadScheduler;
        int configValue = SchedulerConfig.value;
        try {
            Objects.requireNonNull(ComputationHolder.supplier, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw Errors.wrap(th4);
        }
    }
}
