// Stand-in for the SUD mini-game SDK's group of listeners waiting on one game package preload (not served): told of
// progress, failure and success, then finished.
package preload;

import java.util.ArrayList;

import tech.renlefen.mgp.core.ISudListenerPreloadMGPkg;
import tech.renlefen.mgp.core.PkgDownloadStatus;

public final class PreloadListenerGroup {
    public final long gameId;
    public final ArrayList<ISudListenerPreloadMGPkg> listeners = new ArrayList<>();
    public boolean finished;

    public PreloadListenerGroup(long gameId) {
        this.gameId = gameId;
    }

    public void notifyProgress(long current, long total, PkgDownloadStatus status) {
        for (ISudListenerPreloadMGPkg listener : listeners) {
            listener.onPreloadStatus(gameId, current, total, status);
        }
    }

    public void notifyFailure(int code, String message) {
        for (ISudListenerPreloadMGPkg listener : listeners) {
            listener.onPreloadFailure(gameId, code, message);
        }
        finish();
    }

    public void finish() {
        finished = true;
        listeners.clear();
    }
}
