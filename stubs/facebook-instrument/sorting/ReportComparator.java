// Stand-in for the Facebook SDK's ErrorReportData.compareTo (com.facebook.internal.instrument.errorreport;
// facebook-core is not on the class path): newest report first; a report without a timestamp sorts last.
package sorting;

import errors.CrashReport;

import java.util.Comparator;

public final class ReportComparator implements Comparator<CrashReport> {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CrashReport o1, CrashReport o2) {
        if (o2.timestamp == null) {
            return -1;
        }
        if (o1.timestamp == null) {
            return 1;
        }
        return o2.timestamp.compareTo(o1.timestamp);
    }
}
