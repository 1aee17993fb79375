// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// a game-core download of RealSudGameCoreManager: owner is its core manager (sud.core.GameCoreManager);
// notifyFailure reports a failed download or install to the core listener.
package sud.core;

import sud.listener.CoreListener;

public interface CoreDownloadTask {
    Object getOwner();

    void notifyFailure(int code, String message, CoreListener listener);
}
