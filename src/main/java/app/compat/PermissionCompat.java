/*
 * Forwards permission and app-op calls straight to the platform: mapping a permission to its op
 * name, looking up a typed system service and noting a proxy op.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * The API 23+ permission / app-op calls of AppServiceLocator.checkPermission (as androidx PermissionChecker makes them).
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * The NoThrow variant reports a denied op as a mode value instead of throwing
     * SecurityException.
     */
    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
