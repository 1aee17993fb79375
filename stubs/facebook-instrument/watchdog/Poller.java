// Stand-in for the Facebook SDK's ANRDetector (com.facebook.internal.instrument.anrreport; facebook-core is not on the
// class path): the executor and the poll task the ANR watchdog schedules. Its reports go to Facebook's server, which
// is not here, so the poll task checks nothing.
package watchdog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Poller {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable task = () -> { };

    private Poller() {
    }
}
