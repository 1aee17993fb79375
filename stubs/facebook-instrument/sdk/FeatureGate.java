// Stand-in for the Facebook SDK's FacebookSdk.getAutoLogAppEventsEnabled (com.facebook; facebook-core is not on the
// class path): with no Facebook SDK here, app events are not logged automatically.
package sdk;

public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
