// Stand-in for the Facebook SDK's CrashHandler.sendExceptionReports (com.facebook.internal.instrument.crashreport;
// facebook-core is not on the class path): there is no report server here, so pending crash reports stay on disk.
package analysis;

public final class Setup {
    private Setup() {
    }

    public static void sendPendingReports() {
    }
}
