package scheduler;

import threading.IoTaskScheduler;

public abstract class IoHolder {
    /**
     * Created when this holder class first initializes, which the JVM runs once.
     */
    public static final IoTaskScheduler supplier = new IoTaskScheduler();
}
