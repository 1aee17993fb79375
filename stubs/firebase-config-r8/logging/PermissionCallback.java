// Stand-in for Firebase Remote Config's personalization logger: the analytics connector provider and the choice ids
// already logged per key (TaskRunnable kind 7).
package logging;

import java.util.HashMap;
import java.util.Map;

public final class PermissionCallback {
    public Object connectorProvider;
    public final Map choiceCache = new HashMap();
}
