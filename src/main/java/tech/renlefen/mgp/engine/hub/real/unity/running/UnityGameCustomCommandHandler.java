/*
 * Forwards two kinds of custom game command callbacks to a single listener held in a static field.
 * Every instance forwards to whichever listener was set last. Calls made while no listener is set
 * are dropped silently.
 */
package tech.renlefen.mgp.engine.hub.real.unity.running;

import Gd.GameCustomCommandListener;

public class UnityGameCustomCommandHandler {

    /**
     * Shared by all instances; passing null to the setter turns forwarding off.
     */
    private static GameCustomCommandListener mIUnityGameCustomCommandListener;

    public static void setIUnityGameCustomCommandListener(GameCustomCommandListener listener) {
        mIUnityGameCustomCommandListener = listener;
    }


    public void onAppCustomCommandEventCallback(long taskId, String gameToken, String command) {
        // Copied to a local first, so a concurrent setter cannot null the field between the check
        // and the call.
        GameCustomCommandListener listener = UnityGameCustomCommandHandler.mIUnityGameCustomCommandListener;
        if (listener != null) {
            listener.onAppCustomCommandEventCallback(taskId, gameToken, command);
        }
    }

    public void onGameCustomCommand(long taskId, String gameBizCode, String roomId, String userId, String command) {
        GameCustomCommandListener listener = UnityGameCustomCommandHandler.mIUnityGameCustomCommandListener;
        if (listener != null) {
            listener.onGameCustomCommand(taskId, gameBizCode, roomId, userId, command);
        }
    }
}
