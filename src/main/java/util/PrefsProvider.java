/*
 * Wraps the app's private preferences file "spUtils"; getDefault builds a new wrapper on each
 * call.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's default preferences file (the one blankj SPUtils.getInstance() uses).
 */
public final class PrefsProvider {
    public final SharedPreferences preferences;

    private PrefsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsProvider getDefault() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return new PrefsProvider(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }
}
