package playeroptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's IFrame parameters, spliced into the player page as JSON (as androidyoutubeplayer's IFramePlayerOptions);
 * "origin" is the page's base URL. DEFAULT holds the library's default parameters.
 */
public final class PlayerVars {
    public static final PlayerVars DEFAULT = defaults();

    public final JSONObject params;

    public PlayerVars(JSONObject params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return params.toString();
    }

    private static PlayerVars defaults() {
        JSONObject params = new JSONObject();
        try {
            params.put("autoplay", 0);
            params.put("mute", 0);
            params.put("controls", 1);
            params.put("enablejsapi", 1);
            params.put("fs", 0);
            params.put("origin", "https://www.youtube.com");
            params.put("rel", 0);
            params.put("showinfo", 0);
            params.put("iv_load_policy", 3);
            params.put("modestbranding", 1);
            params.put("cc_load_policy", 0);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return new PlayerVars(params);
    }
}
