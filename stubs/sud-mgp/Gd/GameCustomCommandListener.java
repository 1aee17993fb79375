// Stand-in for the SUD MGP SDK's IUnityGameCustomCommandListener (not served) under the name the first commit uses
// (Gd.GameCustomCommandListener): the listener tech.renlefen.mgp...UnityGameCustomCommandHandler hands the Unity
// game's custom commands to.
package Gd;

public interface GameCustomCommandListener {
    void onAppCustomCommandEventCallback(long taskId, String gameToken, String command);

    void onGameCustomCommand(long taskId, String gameBizCode, String roomId, String userId, String command);
}
