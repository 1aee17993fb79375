// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the SDK core: init state and the game info cache.
package app.sdk.core;

import app.callback.GameInfoCallback;

import java.util.HashMap;

public final class SudCore {
    public boolean initialized;
    public final HashMap gameInfoCache = new HashMap();

    /** Asks the SDK server for a game's info (no SDK server here). */
    public void fetchGameInfo(long mgId, GameInfoCallback callback) {
        callback.onFailure(-1, "SUD SDK not available");
    }
}
