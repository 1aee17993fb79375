package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * A named key-value store, like SPUtils.getInstance(name): the SharedPreferences file of that
 * name, or "spUtils" for a blank name (the store ResourceUtils.store() uses). {@link #prefs} and
 * {@link #preferences} are the same SharedPreferences.
 */
public final class ApiEnvHolder {

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    public final SharedPreferences preferences;

    private final SPUtils sp;

    private ApiEnvHolder(String name) {
        String fileName = isSpace(name) ? "spUtils" : name;
        this.sp = SPUtils.getInstance(fileName);
        this.prefs = Utils.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    private static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static ApiEnvHolder getInstance(String name) {
        return new ApiEnvHolder(name);
    }

    public static ApiEnvHolder of(String name) {
        return getInstance(name);
    }

    public static ApiEnvHolder get(String name) {
        return getInstance(name);
    }

    public static ApiEnvHolder getPrefs(String name) {
        return getInstance(name);
    }

    public static ApiEnvHolder getStore(String name) {
        return getInstance(name);
    }

    // ---- writes (apply, or commit when isCommit is true)

    public void put(String key, String value, boolean isCommit) {
        sp.put(key, value, isCommit);
    }

    public void put(String key, float value) {
        sp.put(key, value);
    }

    public void putString(String key, String value, boolean isCommit) {
        sp.put(key, value, isCommit);
    }

    public void putInt(String key, int value) {
        sp.put(key, value);
    }

    public void putFloat(String key, float value) {
        sp.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        sp.put(key, value);
    }

    public void setFlag(String key, boolean value) {
        sp.put(key, value);
    }

    public void remove(String key) {
        sp.remove(key);
    }

    // ---- reads

    /** The stored string, or "" when the key is absent. */
    public String getString(String key) {
        return sp.getString(key);
    }

}
