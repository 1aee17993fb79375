package scheduler;

import threading.ComputationTaskScheduler;

public abstract class ComputationHolder {
    /**
     * Created when this holder class first initializes, which the JVM runs once.
     */
    public static final ComputationTaskScheduler supplier = new ComputationTaskScheduler();
}
