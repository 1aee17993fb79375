// Stand-in for Firebase Crashlytics' SettingsJsonTransform (Crashlytics internals are not served here): builds the
// settings from the JSON of one settings version.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import util.TimeSource;

public interface SettingsTransform {
    Settings buildFromJson(TimeSource timeSource, JSONObject json) throws JSONException;
}
