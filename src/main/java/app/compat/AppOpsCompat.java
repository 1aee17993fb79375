package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * The API 29+ app-op calls of AppServiceLocator.checkPermission (as androidx PermissionChecker makes them).
 */
public final class AppOpsCompat {
    private AppOpsCompat() {
    }

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** The op's mode for this uid and package; a null manager counts as not allowed (1). */
    public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
