/*
 * A state-change listener that only logs the outcome and never retries or propagates it. The kind
 * selects the message and the destination. Kind 1 is the one that SudFsmBridge.destroyMG passes
 * for its destroy notification. Kind 0 and the default kind log load-game results, under different
 * tags and file names.
 */
package sud.bridge;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

import app.sudgame.SudGameState;

public final class StateChangeLogger implements ISudListenerNotifyStateChange {
    public final int kind;

    public StateChangeLogger(int i) {
        this.kind = i;
    }

    @Override // tech.renlefen.mgp.core.ISudListenerNotifyStateChange
    public final void onFailure(int i, String str) {
        switch (this.kind) {
            case 0:
                // Kind 0 sends failures only to the logger, not to the file log, and leaves out
                // the return code.
                SudLogger.e(SudFsmBridge.logTag, "notifyLoadGame onFailure retMsg" + str);
                break;
            case 1:
                SudLogger.e(SudFsmBridge.logTag, "notifyDestroyGame fail retCode = " + i + " retMsg = " + str);
                LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame fail retCode = " + i + " retMsg = " + str);
                break;
            default:
                // The default kind logs under SudGameState's tag and a separate file name.
                SudLogger.e(SudGameState.TAG, "notifyLoadGame onFailure retCode" + i + " retMsg:" + str);
                LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onFailure retCode" + i + " retMsg:" + str);
                break;
        }
    }

    @Override // tech.renlefen.mgp.core.ISudListenerNotifyStateChange
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                // In every kind, successes go to both the file log and the debug log.
                LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + str);
                SudLogger.d(SudFsmBridge.logTag, "notifyLoadGame onSuccess dataJson" + str);
                break;
            case 1:
                SudLogger.d(SudFsmBridge.logTag, "notifyDestroyGame success dataJson = " + str);
                LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame success dataJson = " + str);
                break;
            default:
                SudLogger.d(SudGameState.TAG, "notifyLoadGame onSuccess dataJson" + str);
                LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + str);
                break;
        }
    }
}
