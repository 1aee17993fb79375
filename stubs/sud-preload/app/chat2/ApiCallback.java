// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: one game's preload task (its sizes, listeners, status handler and loaders).
package app.chat2;

import app.callback.MappingCallback;
import app.preload.callback.PkgCallback;
import app.preload.task.SudCallback;
import app.preload.CoreSpec;

import java.util.ArrayList;

import tech.renlefen.mgp.core.ISudListenerPreloadMGPkg;
import tech.renlefen.mgp.core.PkgDownloadStatus;

public final class ApiCallback {
    public static final String LOG_TAG = "SudGamePkgPreloadTask";
    public final long mgId;
    public long downloadedSize;
    public long totalSize;
    public final ArrayList listeners = new ArrayList();
    public MappingCallback statusHandler;
    public boolean running;
    public final GameLoader gameLoader = new GameLoader();
    public final CoreLoader coreLoader = new CoreLoader();

    public ApiCallback(long mgId) {
        this.mgId = mgId;
    }

    /** Tells every listener the sizes and status. */
    public void notifyStatus(long downloaded, long total, PkgDownloadStatus status) {
        this.downloadedSize = downloaded;
        this.totalSize = total;
        for (Object listener : listeners) {
            ((ISudListenerPreloadMGPkg) listener).onPreloadStatus(mgId, downloaded, total, status);
        }
    }

    public void release() {
        running = false;
        listeners.clear();
    }

    public void fail(int code, String message) {
        running = false;
        for (Object listener : listeners) {
            ((ISudListenerPreloadMGPkg) listener).onPreloadFailure(mgId, code, message);
        }
    }

    /** Installs a game package (no game engine here: reports nothing). */
    public static final class GameLoader {
        public void installGame(int engine, long mgId, String version, SudCallback callback) {
        }
    }

    /** Downloads the game core (no game engine here: reports nothing). */
    public static final class CoreLoader {
        public void downloadCore(int engine, CoreSpec spec, String corePath, PkgCallback callback) {
        }
    }
}
