package instrument;

import android.os.Build;
import app.crash.ReportFiles;
import app.crash.ReportType;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash/diagnostics report (the Facebook SDK's InstrumentData): written by AppServiceLocator.createAnrReport /
 * createCrashReport, read back by AppServiceLocator.parseReportFile from its file in the report directory.
 */
public final class CrashReportInfo {
    public ReportType type;
    public String appVersion;
    public String reason;
    public String callstack;
    public String fileName;
    public Long timestamp;
    public JSONArray featureNames;

    /** Analysis needs feature names and a timestamp; ANR, crash, crash-shield and thread-check reports a call stack, a reason and a timestamp. */
    public boolean isValid() {
        if (type == null) {
            return false;
        }
        switch (type) {
            case Analysis:
                return featureNames != null && timestamp != null;
            case AnrReport:
            case CrashReport:
            case CrashShield:
            case ThreadCheck:
                return callstack != null && reason != null && timestamp != null;
            default:
                return false;
        }
    }

    /** Deletes the report's file (after it was sent). */
    public void clear() {
        File dir = ReportFiles.getReportDir();
        if (dir != null && fileName != null) {
            new File(dir, fileName).delete();
        }
    }

    /** Writes the report to its file when it is valid. */
    public void save() {
        if (isValid()) {
            ReportFiles.writeFile(fileName, toString());
        }
    }

    /** The report's JSON, as its file holds it; null for a report of no known type. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (type == ReportType.Analysis) {
                if (featureNames != null) {
                    json.put("feature_names", featureNames);
                }
                if (timestamp != null) {
                    json.put("timestamp", timestamp);
                }
                return json.toString();
            }
            if (type == null || type == ReportType.Unknown) {
                return null;
            }
            json.put("device_os_version", Build.VERSION.RELEASE);
            json.put("device_model", Build.MODEL);
            if (appVersion != null) {
                json.put("app_version", appVersion);
            }
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }
            if (reason != null) {
                json.put("reason", reason);
            }
            if (callstack != null) {
                json.put("callstack", callstack);
            }
            json.put("type", type.name());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
