// Stand-in for the SUD mini-game SDK's event log entry (not served), the canonical name of that class
// (missing-classes: app.report.LogEntry <- logreport.LogEntry, tracking.LogEntry, log.LogEntry), with the members its
// callers use: the request/event name, the game id, the result (code/retCode, message/retMsg), detail, parameters,
// summary and the HTTP record (app.dorvebex.UnityCommandTask, the SDK's proxy command handler, app.task.BackgroundTask,
// app.runtime2.PermissionCallback's package-download listener).
package app.report;

import org.json.JSONObject;

import interceptor.HttpLogger;

public class LogEntry {
    public final String requestName;
    /** requestName under the name the package-download listener reads it by (app.runtime2.PermissionCallback). */
    public final String eventName;
    public String mgId;
    public int code;
    public String message;
    public int retCode;
    public String retMsg;
    public String detail;
    public String summary;
    public final JSONObject params = new JSONObject();
    public HttpLogger httpLogger;

    public LogEntry(String requestName) {
        this.requestName = requestName;
        this.eventName = requestName;
        this.summary = requestName;
    }

    public void putParam(Object value, String key) {
        try {
            params.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return "{request=" + requestName + ", mgId=" + mgId + ", code=" + code + ", message=" + message + ", retCode="
                + retCode + ", retMsg=" + retMsg + ", detail=" + detail + ", params=" + params + '}';
    }
}
