// Stand-in for the SUD mini-game SDK's log-report runnable (not served; its report server is not here), kind 4 as
// app.dorvebex.UnityCommandTask posts it: the report is only logged.
package app.task;

import app.report.LogConstants;
import tech.renlefen.mgp.logger.SudLogger;

public final class LogReportTask implements Runnable {
    public final String report;
    public final String summary;
    public final int retCode;
    public final int kind;

    public LogReportTask(String report, String summary, int retCode, int kind) {
        this.report = report;
        this.summary = summary;
        this.retCode = retCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        SudLogger.d(LogConstants.TAG, "report " + summary + " retCode=" + retCode + " " + report);
    }
}
