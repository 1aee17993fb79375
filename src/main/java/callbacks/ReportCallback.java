// Stand-in for the Facebook SDK's GraphRequest.Callback of the crash-report upload (facebook-core is not on the
// class path): once the upload succeeded, every report that was sent is deleted.
package callbacks;

import instrument.CrashReportInfo;

import java.util.List;

public final class ReportCallback {
    public final List<CrashReportInfo> reports;
    public final int kind;

    public ReportCallback(List<CrashReportInfo> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    public void onCompleted(boolean success) {
        if (success) {
            for (CrashReportInfo report : reports) {
                report.clear();
            }
        }
    }
}
