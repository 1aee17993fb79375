// Stand-in for the Facebook SDK's suggested-events / on-device ML pieces (facebook-core is not on the class path), under
// the readable names the app's merged callback sdk.callbacks.CallbackRunnable (kind 2) imports:
// ModelManager.predict. The models are downloaded from Facebook's servers, which are not here: no model is loaded,
// and predict answers null as the SDK's does then.
package sdk.ml;

public final class ModelManager {
    private ModelManager() {
    }

    public static String[] predict(ModelTask task, float[][] denses, String[] texts) {
        return null;
    }
}
