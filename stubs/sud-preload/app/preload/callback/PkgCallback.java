// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the answer to a core download (kind 26).
package app.preload.callback;

public final class PkgCallback {
    public final Object task;
    public final Object gameInfo;
    public final Object event;
    public final int kind;

    public PkgCallback(Object task, Object gameInfo, Object event, int kind) {
        this.task = task;
        this.gameInfo = gameInfo;
        this.event = event;
        this.kind = kind;
    }
}
