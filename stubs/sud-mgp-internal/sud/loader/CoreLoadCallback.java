// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// told that the game core is installed at corePath.
package sud.loader;

import sud.listener.CoreListener;

public interface CoreLoadCallback {
    void onCoreReady(String corePath, CoreListener listener);
}
