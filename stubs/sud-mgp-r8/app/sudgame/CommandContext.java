// Stand-in for the SUD mini-game SDK's game-command context (not served; the games cannot run here), as
// app.dorvebex.UnityCommandTask builds it for ProxyStateManager.dispatchCommand: the SDK answers the game through its
// Unity-MP bridge (sendGameCustomCommandCallback(contextId, ...)); no game runs here, so the answer is only kept.
package app.sudgame;

import tech.renlefen.mgp.core.ISudFSMStateHandle;

public class CommandContext implements ISudFSMStateHandle {
    public long contextId;
    public String state;
    public Object owner;
    /** The answer once given: whether the command succeeded, and its data. */
    public Boolean succeeded;
    public String answerJson;

    @Override
    public void success(String dataJson) {
        succeeded = Boolean.TRUE;
        answerJson = dataJson;
    }

    @Override
    public void failure(String dataJson) {
        succeeded = Boolean.FALSE;
        answerJson = dataJson;
    }
}
