// Stand-in for the Facebook SDK's suggested-events / on-device ML pieces (facebook-core is not on the class path), under
// the readable names the app's merged callback sdk.callbacks.CallbackRunnable (kind 2) imports:
// FeatureExtractor (getDenseFeatures, getTextFeature) and ViewOnClickListener.processPredictedResult. The feature
// rules come from Facebook's servers, which are not here: getDenseFeatures answers null as the SDK's does before
// its rules are loaded, and a predicted event is not logged.
package sdk.suggested;

import java.util.Locale;

import org.json.JSONObject;

public final class FeatureExtractor {
    private FeatureExtractor() {
    }

    public static float[] getDenseFeatures(String appName, JSONObject viewHierarchy) {
        return null;
    }

    public static String getTextFeature(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase(Locale.ROOT);
    }

    public static void processPrediction(String predictedEvent, String buttonText, float[] dense) {
    }
}
