// Stand-in for Firebase Crashlytics' SettingsV3JsonTransform (Crashlytics internals are not served here): reads
// settings_version and cache_duration (default one hour); expires_at, when present, wins over the computed expiry.
package transforms;

import org.json.JSONObject;

import settings.Settings;
import settings.SettingsTransform;
import util.TimeSource;

public final class SettingsTransformV3 implements SettingsTransform {
    public final int kind;

    public SettingsTransformV3(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeSource timeSource, JSONObject json) {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at")
                ? json.optLong("expires_at")
                : timeSource.currentTime() + cacheDuration * 1000L;
        return new Settings(expiresAt, version, cacheDuration);
    }
}
