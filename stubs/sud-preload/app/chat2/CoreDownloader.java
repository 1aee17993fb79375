// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the holder of the shared download queue;
// INSTANCE is the game-core downloader (core.download.GameCoreManagerBase).
package app.chat2;

public final class CoreDownloader {
    public static final TAG instance = new TAG();
    /** The downloader of game cores (GameCoreManagerBase.startCoreDownload). */
    public static final CoreDownloader INSTANCE = new CoreDownloader();

    private long lastId;

    private CoreDownloader() {
    }

    /**
     * Starts a core download into cacheDir/fileName and returns its id. The SUD servers are not here, so the download
     * fails at once: the listener (core.download.ChestClickListener) is told.
     */
    public synchronized long download(requests.DownloadRequest request, String cacheDir, String fileName, Object listener, Object callback) {
        long id = ++lastId;
        if (listener instanceof Listener) {
            ((Listener) listener).onFailure(-1, "game core download is not available");
        }
        return id;
    }

    /** What a core download tells its listener (core.download.ChestClickListener). */
    public interface Listener {
        void onFailure(int code, String message);
    }
}
