// Stand-in for the Facebook SDK's FeatureManager.isEnabled (com.facebook.internal; facebook-core is not on the class
// path): the features are switched on by Facebook's server, which is not here, so none is enabled.
package features;

public final class FeatureToggle {
    private FeatureToggle() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }
}
