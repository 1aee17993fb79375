// Stand-in for the Facebook SDK's com.facebook.internal.Utility and ServerProtocol (the SDK is stood in for here, see
// com.facebook.GraphRequest) under the shrunk package the app's merged copy of CustomTab uses (app.game.StageHolder
// kind 19): an https URI from authority, path and query parameters, and the dialog authority.
package R3;

import android.net.Uri;
import android.os.Bundle;

public final class Utility {
    private Utility() {
    }

    /** https://authority/path?key=value... with each parameter that is a String (as the SDK's buildUri does). */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority(authority);
        builder.path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }

    /** ServerProtocol.getDialogAuthority(): the web dialogs' host. */
    public static String q() {
        return "m.facebook.com";
    }
}
