// Stand-in for Firebase Remote Config's ConfigContainer: the fetched values and their personalization metadata
// (TaskRunnable kind 7).
package remoteconfig;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configValues;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configValues, JSONObject personalizationMetadata) {
        this.configValues = configValues;
        this.personalizationMetadata = personalizationMetadata;
    }
}
