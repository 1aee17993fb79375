// Stand-in for the Facebook SDK's FeatureManager.Feature (com.facebook.internal; facebook-core is not on the class
// path): the features the crash-report code asks about.
package features;

public enum Feature {
    CrashShield,
    ThreadCheck
}
