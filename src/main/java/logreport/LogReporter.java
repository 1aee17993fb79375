// Stand-in for the SUD mini-game SDK's event reporter (not served; there is no SDK report server here): entries are
// logged only.
package logreport;

import tech.renlefen.mgp.logger.SudLogger;

public final class LogReporter {
    public static final String TAG = "SudMGP LogReporter";

    private LogReporter() {
    }

    public static void report(LogEntry entry) {
        SudLogger.d(TAG, entry.toString());
    }

    public static void report(app.report.LogEntry entry) {
        SudLogger.d(TAG, entry.toString());
    }
}
