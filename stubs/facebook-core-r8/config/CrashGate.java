// Stand-in for the Facebook SDK's data-processing restriction check (Utility.isDataProcessingRestricted;
// facebook-core is not on the class path): with no Facebook SDK options set, processing is not restricted.
package config;

public final class CrashGate {
    private CrashGate() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
