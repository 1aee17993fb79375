// Stand-in for Firebase Remote Config's Personalization (firebase-config is not on the class path): its logger
// (TaskRunnable kind 7).
package personalization;

import logging.PermissionCallback;

public final class PersonalizationHandler {
    public final PermissionCallback logger = new PermissionCallback();
}
