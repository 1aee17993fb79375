package prefs;

import util.ApiEnvHolder;

/** A named SharedPreferences file under the name the game SDK code opens it by (util.ApiEnvHolder does the work). */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static ApiEnvHolder get(String name) {
        return ApiEnvHolder.get(name);
    }

    public static ApiEnvHolder open(String name) {
        return ApiEnvHolder.get(name);
    }
}
