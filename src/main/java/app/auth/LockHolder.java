package app.auth;

/**
 * The game SDK's gate object (app.util3.AppContext.gate), made once per process.
 * It also carries the SDK's game-auth request (app.dorvebex.UnityCommandTask's getAuthMGInfo): there is no SUD
 * server here, so that request fails and its reply is never parsed.
 */
public final class LockHolder {
    public static final String TAG = "SudMGP " + LockHolder.class.getSimpleName();

    /** The SDK's game-auth endpoint (unset here: no SUD server). */
    public String authUrl;

    /** The SDK's HTTP POST of body to url: no SUD server answers here, so it fails. */
    public static String request(LockHolder holder, String url, String body, String requestName,
            interceptor.HttpLogger httpLogger) throws java.io.IOException {
        throw new java.io.IOException("no SUD server for " + requestName + " (" + url + ")");
    }

    /**
     * Would read the auth reply into gameInfo; request never answers here, so no reply reaches it and nothing is
     * read (the reply's format is the SDK's own).
     */
    public static void parseGameInfo(LockHolder holder, org.json.JSONObject reply,
            tech.renlefen.mgp.core.GameInfo gameInfo) {
    }
}
