package handler;

import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * Takes charge of one game command, registered by state name in ProxyStateManager.handlers
 * (ProxyCommandHandler implements it).
 */
public interface GameCommandHandler {
    void handleCommand(String module, String userId, String state, String value, ISudFSMStateHandle handle);
}
