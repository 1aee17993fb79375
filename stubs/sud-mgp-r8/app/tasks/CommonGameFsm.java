// Stand-in for the SUD mini-game SDK's common game app (its ISudFSTAPP implementation; not served, the games cannot
// run here), as the reload after the game view is re-attached (sdk.callbacks.DispatchRunnable kind 9) uses it: whether
// it was destroyed, its current package loader, and loadGame. No game engine runs here, so loadGame loads nothing.
package app.tasks;

import loader.GameLoader;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSTAPP;

public abstract class CommonGameFsm implements ISudFSTAPP {
    public boolean destroyed;
    public GameLoader gameLoader;

    public void loadGame(GameInfo gameInfo, String url) {
    }
}
