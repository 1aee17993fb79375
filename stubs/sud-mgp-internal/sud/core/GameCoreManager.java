// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// RealSudGameCoreManager: corePath is where the unpacked game core lies; logTag is its log tag.
package sud.core;

public interface GameCoreManager {
    String logTag = "SudMGP " + GameCoreManager.class.getSimpleName();

    String getCorePath();
}
