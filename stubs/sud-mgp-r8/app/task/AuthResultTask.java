// Stand-in for the SUD mini-game SDK's auth-result runnable (not served), kind 1 as app.dorvebex.UnityCommandTask posts
// it: hands the getAuthMGInfo result on when the task is an ISudListenerGetMGInfo: 0 = onSuccess(gameInfo), any
// other code = onFailure(code, message).
package app.task;

import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudListenerGetMGInfo;

public final class AuthResultTask implements Runnable {
    public final Object task;
    public final int retCode;
    public final GameInfo gameInfo;
    public final String errorMsg;
    public final int kind;

    public AuthResultTask(Object task, int retCode, GameInfo gameInfo, String errorMsg, int kind) {
        this.task = task;
        this.retCode = retCode;
        this.gameInfo = gameInfo;
        this.errorMsg = errorMsg;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object listener = task;
        if (kind == 1 && listener instanceof ISudListenerGetMGInfo) {
            if (retCode == 0) {
                ((ISudListenerGetMGInfo) listener).onSuccess(gameInfo);
            } else {
                ((ISudListenerGetMGInfo) listener).onFailure(retCode, errorMsg);
            }
        }
    }
}
