// Stand-in for the Facebook SDK's suggested-events / on-device ML pieces (facebook-core is not on the class path), under
// the readable names the app's merged callback sdk.callbacks.CallbackRunnable (kind 2) imports:
// ModelManager.Task.
package sdk.ml;

public enum ModelTask {
    MTML_APP_EVENT_PREDICTION
}
