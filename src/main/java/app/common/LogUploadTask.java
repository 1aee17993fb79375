// Stand-in for the SUD mini-game SDK's task that uploads one event log (not served; no SDK report server here): the
// event is logged only.
package app.common;

import tech.renlefen.mgp.logger.SudLogger;

public final class LogUploadTask implements Runnable {
    public final String text;
    public final String eventName;
    public final int code;
    public final int kind;

    public LogUploadTask(String text, String eventName, int code, int kind) {
        this.text = text;
        this.eventName = eventName;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        SudLogger.d("SudMGP LogUpload", eventName + " " + code + " " + text);
    }
}
