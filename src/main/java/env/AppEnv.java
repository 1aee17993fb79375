package env;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The app's build environment.
 */
public final class AppEnv {

    private AppEnv() {
    }

    /**
     * True when the app is debuggable (ApplicationInfo.FLAG_DEBUGGABLE); the debug login and the
     * API environment switch are offered only then.
     */
    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
