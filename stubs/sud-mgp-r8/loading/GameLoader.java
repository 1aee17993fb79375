// Stand-in for the SUD mini-game SDK's get-game-info loading stage (not served; the games cannot run here), as its
// ISudListenerGetMGInfo (app.game.StageHolder kind 16) reads it: whether the load was cancelled, the stage told of an
// error, the game's info once fetched, and the runtime holding the engine loaders.
package loading;

import runtime.EngineRuntime;
import tech.renlefen.mgp.core.GameInfo;

public class GameLoader {
    public static final String TAG = "SudGameLoadingStageGetMGInfo";

    public boolean cancelled;
    public Stage stage;
    public GameInfo gameInfo;
    public EngineRuntime runtime;

    /** The loading stage that is told when a step fails (step, code, message). */
    public interface Stage {
        void onStageError(int step, int code, String message);
    }
}
