package crashguard;

/**
 * The crash shield under the name MemberGroup calls it by (fully qualified, so its lines keep
 * this package): the same shield as sdk.crashguard.CrashGuard, which does the work.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isObjectCrashing(Object owner) {
        return sdk.crashguard.CrashGuard.isCrashing(owner);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        sdk.crashguard.CrashGuard.handle(owner, error);
    }
}
