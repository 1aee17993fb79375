// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the holder of the shared download queue.
package app.chat2;

public final class CoreDownloader {
    public static final TAG instance = new TAG();

    private CoreDownloader() {
    }
}
