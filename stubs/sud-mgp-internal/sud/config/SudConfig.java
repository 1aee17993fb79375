// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the app id and environment the SDK was initialised with.
package sud.config;

public final class SudConfig {
    public static String appId;
    public static boolean testEnv;

    private SudConfig() {
    }
}
