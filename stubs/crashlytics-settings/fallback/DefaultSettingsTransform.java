// Stand-in for Firebase Crashlytics' DefaultSettingsJsonTransform (Crashlytics internals are not served here): the
// default settings used when the settings version is unknown (version 0, cached for an hour).
package fallback;

import org.json.JSONObject;

import settings.Settings;
import settings.SettingsTransform;
import util.TimeSource;

public final class DefaultSettingsTransform implements SettingsTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeSource timeSource, JSONObject json) {
        int cacheDuration = 3600;
        return new Settings(timeSource.currentTime() + cacheDuration * 1000L, 0, cacheDuration);
    }
}
