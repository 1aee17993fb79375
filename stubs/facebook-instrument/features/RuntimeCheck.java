// Stand-in for the Facebook SDK's Utility.isDataProcessingRestricted (com.facebook.internal; facebook-core is not on
// the class path): no data processing options are set here, so nothing is restricted.
package features;

public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    public static boolean isRestricted() {
        return false;
    }
}
