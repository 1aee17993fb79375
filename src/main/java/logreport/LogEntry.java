// Stand-in for the SUD mini-game SDK's event log entry (not served): the event name, its parameters, result code,
// message, detail and HTTP record.
package logreport;

import org.json.JSONObject;

import netlog.HttpLogger;

public final class LogEntry {
    public final String eventName;
    public final JSONObject params = new JSONObject();
    public int code;
    public String message;
    public String detail;
    public HttpLogger httpLogger;

    public LogEntry(String eventName) {
        this.eventName = eventName;
    }

    public void putParam(Object value, String key) {
        try {
            params.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return "{event=" + eventName + ", code=" + code + ", message=" + message + ", detail=" + detail + ", params="
                + params + '}';
    }
}
