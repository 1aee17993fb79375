// Stand-in for the SUD mini-game SDK's log-report constants (not served): its log tag.
package app.report;

public final class LogConstants {
    public static final String TAG = "SudMGP SudLogReport";

    private LogConstants() {
    }
}
