// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the answer to a game install (kind 11).
package app.preload.task;

public final class SudCallback {
    public final int kind;
    public final Object task;
    public final Object gameInfo;

    public SudCallback(int kind, Object task, Object gameInfo) {
        this.kind = kind;
        this.task = task;
        this.gameInfo = gameInfo;
    }
}
