// Stand-in for the SUD mini-game SDK's platform context handed to its engine loaders (the SDK is not served; only
// its type is used here).
package sudplatform;

public class PlatformContext {
    /**
     * The platform's preferences, where sud.core.CoreInfoManager keeps the installed core records
     * (sudrt_game_core_info, sudrt_game_ut_core_info); set by whoever builds the platform.
     */
    public android.content.SharedPreferences prefs;
}
