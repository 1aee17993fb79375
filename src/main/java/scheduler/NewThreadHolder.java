package scheduler;

import threading.NewThreadTaskScheduler;

public abstract class NewThreadHolder {
    /**
     * Created when this holder class first initializes, which the JVM runs once.
     */
    public static final NewThreadTaskScheduler supplier = new NewThreadTaskScheduler();
}
