// Stand-in for the Facebook SDK's InstrumentUtility report-file filters (com.facebook.internal.instrument;
// facebook-core is not on the class path): kind 3 accepts the exception-analysis reports, kind 4 the error reports.
package features;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    private final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = kind == 3 ? "analysis_log_" : "error_log_";
        return name.matches("^" + prefix + "[0-9]+\\.json$");
    }
}
