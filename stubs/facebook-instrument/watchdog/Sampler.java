// Stand-in for the Facebook SDK's ANRHandler (com.facebook.internal.instrument.anrreport; facebook-core is not on the
// class path): started once; there is no report server here, so pending ANR reports stay on disk.
package watchdog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Sampler {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private Sampler() {
    }

    public static void sendReports() {
    }
}
