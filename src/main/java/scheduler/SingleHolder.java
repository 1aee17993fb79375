package scheduler;

import threading.SingleTaskScheduler;

public abstract class SingleHolder {
    /**
     * Created when this holder class first initializes, which the JVM runs once.
     */
    public static final SingleTaskScheduler supplier = new SingleTaskScheduler();
}
