// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the answer to the core-installed check (GameCoreManagerBase.checkCoreInstalled).
package corecallbacks;

public interface CheckCallback {
    void onResult(boolean installed, String corePath, String detail);

    void onError(String message);
}
