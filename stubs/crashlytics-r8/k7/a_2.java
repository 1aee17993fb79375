// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics, not served) under its shrunk name
// (k7.a_2): b = session id, c = the report file (app.home.CallbackRouter kind 6 deletes it once enqueued).
package k7;

import java.io.File;

public class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
