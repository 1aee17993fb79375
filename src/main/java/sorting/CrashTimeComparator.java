// Stand-in for the Facebook SDK's InstrumentData.compareTo (com.facebook.internal.instrument; facebook-core is not on
// the class path): newest report first; a report without a timestamp sorts last.
package sorting;

import instrument.CrashReportInfo;

import java.util.Comparator;

public final class CrashTimeComparator implements Comparator<CrashReportInfo> {
    public final int kind;

    public CrashTimeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CrashReportInfo o1, CrashReportInfo o2) {
        if (o1.timestamp == null) {
            return o2.timestamp == null ? 0 : 1;
        }
        if (o2.timestamp == null) {
            return -1;
        }
        return o2.timestamp.compareTo(o1.timestamp);
    }
}
