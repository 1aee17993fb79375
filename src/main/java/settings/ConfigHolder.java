// Stand-in for an SDK settings store (library not identified; read by CrashHandler.getCurrentConfig; config.ConfigHolder
// is the app's display configuration, another thing): nothing is stored here, so load finds no entry.
package settings;

import android.content.Context;

import config.ConfigEntry;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    private ConfigHolder() {
    }

    public static ConfigEntry load(Context context) {
        return null;
    }
}
