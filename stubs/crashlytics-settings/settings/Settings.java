// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.settings.Settings (Crashlytics internals
// are not served here): the parts of the cached settings that its JSON transforms fill.
package settings;

public final class Settings {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDuration;

    public Settings(long expiresAtMillis, int settingsVersion, int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
    }
}
