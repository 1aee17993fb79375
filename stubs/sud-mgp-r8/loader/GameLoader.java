// Stand-in for the SUD mini-game SDK's game-package loader (not served; the games cannot run here), as
// sdk.callbacks.DispatchRunnable kind 9 cancels it before a reload. Not the room's app.game.sud.GameLoader.
package loader;

public class GameLoader {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
