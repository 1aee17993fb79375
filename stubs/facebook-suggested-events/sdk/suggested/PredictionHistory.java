// Stand-in for the Facebook SDK's suggested-events / on-device ML pieces (facebook-core is not on the class path), under
// the readable names the app's merged callback sdk.callbacks.CallbackRunnable (kind 2) imports:
// PredictionHistoryManager.addPrediction: the predicted event of each clicked view path, kept in memory.
package sdk.suggested;

import java.util.HashMap;
import java.util.Map;

public final class PredictionHistory {
    private static final Map<String, String> history = new HashMap<>();

    private PredictionHistory() {
    }

    public static synchronized void add(String pathId, String predictedEvent) {
        history.put(pathId, predictedEvent);
    }
}
