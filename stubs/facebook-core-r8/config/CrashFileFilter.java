// Stand-in for the shrinker's file-name filter lambda (kind 1) that app.crash.CrashHandler.uploadCrashReports lists
// the report directory with (facebook-core's InstrumentUtility role; facebook-core is not on the class path): the
// crash, crash-shield and thread-check report files, named as app.core.AppServiceLocator writes them
// (prefix + number + ".json").
package config;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    private final int kind;

    public CrashFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^(crash_log_|shield_log_|thread_check_log_)[0-9]+\\.json$");
    }
}
