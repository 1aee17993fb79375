// Stand-in for the SUD mini-game SDK's package-loading stage (not served; the games cannot run here): what its
// download listener (PermissionCallback kind 19) reads: the context, the loading handler, the game, the number of
// attempts, the engine loaders and the game adapter, and whether the stage was destroyed.
package loading;

import android.content.Context;

import app.game.MultiTypeAdapter;
import app.game.MultiTypeHandler;
import app.runtime2.PermissionCallback;
import tech.renlefen.mgp.core.GameInfo;

public class LoadPackageStage {
    public static final String TAG = "SudGameLoadingStageLoadPackage";

    public boolean destroyed;
    public Context context;
    public MultiTypeHandler handler;
    public GameInfo gameInfo;
    public int attempts;
    public PermissionCallback loader;
    public MultiTypeAdapter adapter;
}
