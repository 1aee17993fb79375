// Stand-in for the Facebook SDK's FeatureManager.Callback (com.facebook.internal; facebook-core is not on the class
// path): told whether a feature (here crash reporting) is enabled.
package callbacks;

public interface ToggleCallback {
    void onCrashReportingToggled(boolean enabled);
}
