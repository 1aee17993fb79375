// Stand-in for the Facebook SDK's Logger string replacements (com.facebook.internal.Logger.stringsToReplace;
// facebook-core is not on the class path): each key is replaced by its value in the SDK's log output.
package config;

import java.util.HashMap;

public final class AccessTokenStore {
    public static final HashMap<String, String> tokens = new HashMap<>();

    private AccessTokenStore() {
    }
}
