// Stand-in for a stored SDK settings entry (library not identified; see config.AppConfig): the settings it holds.
package config;

public final class ConfigEntry {
    public final AppConfig config;

    public ConfigEntry(AppConfig config) {
        this.config = config;
    }
}
