// Stand-in for the Facebook SDK's ErrorReportData (instrument error report; MultiActionListener.onConfirm saves one
// when the error-report feature is on): file name, message and timestamp, written as JSON.
package parse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedEntry {
    public final String key;
    public final String value;
    public final Long extra;

    public ParsedEntry(String message) {
        this.extra = System.currentTimeMillis() / 1000;
        this.value = message;
        this.key = "error_log_" + this.extra + ".json";
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            if (extra != null) {
                json.put("timestamp", extra);
            }
            json.put("error_message", value);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
