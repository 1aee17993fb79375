package share;

import android.app.Activity;
import android.net.Uri;

import app.platform.CameraConfig;

/**
 * Deep-link session request of the splash screen (Branch's session builder). Branch is not served
 * here, so no link is resolved: execute hands the callback an empty result.
 */
public final class LinkHandler {
    public final Activity activity;
    /** Receives the link result (CameraConfig kind 29). */
    public CameraConfig configDataType;
    /** True re-initialises the session for a new intent. */
    public boolean handlerParam;
    public Uri data;

    private LinkHandler(Activity activity) {
        this.activity = activity;
    }

    public static LinkHandler from(Activity activity) {
        return new LinkHandler(activity);
    }

    public void execute() {
        if (configDataType != null) {
            CameraConfig.handleBranchLink(null, null);
        }
    }
}
