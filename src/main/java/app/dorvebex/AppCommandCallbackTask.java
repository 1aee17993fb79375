/*
 * Runs on the UI thread to finish a command the app sent to Unity. It logs the reply, then, only
 * while the listener has a nonzero handle, takes the callback stored under the context id out of
 * the manager's pending table and hands the reply data to its success method.
 */
package app.dorvebex;

import java.util.HashMap;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

public final class AppCommandCallbackTask implements Runnable {
    public final UnityListenerStub owner;
    public final long contextId;
    public final String state;
    public final String dataJson;

    public AppCommandCallbackTask(UnityListenerStub owner, long contextId, String state, String dataJson) {
        this.owner = owner;
        this.contextId = contextId;
        this.state = state;
        this.dataJson = dataJson;
    }

    @Override
    public void run() {
        DorveBexManager manager = owner.bridge;
        long contextId = this.contextId;
        String state = this.state;
        String dataJson = this.dataJson;
        String sb = "onAppCustomCommandEventCallback ctxId = " + contextId + ", state = " + state + ", dataJson = " + dataJson;
        SudLogger.d(DorveBexManager.TAG, sb);
        LogUtils.file("SudUnityMPBridgeMgr", sb);
        // If the listener is not ready, nothing is removed, and the callback stays in
        // pendingCallbacks.
        boolean checkMG = manager.isListenerReady();
        if (checkMG) {
            HashMap pendingCallbacks = manager.pendingCallbacks;
            ISudListenerNotifyStateChange callback = (ISudListenerNotifyStateChange) pendingCallbacks.get(contextId);
            Long key = contextId;
            // Removing before invoking means each context id is answered at most once; a duplicate
            // reply for the same id finds null and does nothing.
            pendingCallbacks.remove(key);
            if (callback != null) {
                callback.onSuccess(dataJson);
            }
        }
    }
}
