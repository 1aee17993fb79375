// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the answer to a game info request during a preload (kind 23).
package app.callback;

import app.chat2.ApiCallback;

import tech.renlefen.mgp.core.GameInfo;

public final class GameInfoCallback {
    public final ApiCallback task;
    public final int kind;

    public GameInfoCallback(ApiCallback task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    public void onSuccess(GameInfo gameInfo) {
    }

    public void onFailure(int code, String message) {
        task.fail(code, message);
    }
}
