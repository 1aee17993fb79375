// Stand-in for the SUD mini-game SDK's loader of game engine 5 (not served; see gameengine.EngineLoader).
package enginefive;

import android.content.Context;

import gameengine.EngineLoader;
import sudplatform.PlatformContext;

public final class EngineFiveLoader extends EngineLoader {
    public final Context context;
    public final PlatformContext platformContext;

    public EngineFiveLoader(Context context, PlatformContext platformContext) {
        this.context = context;
        this.platformContext = platformContext;
    }
}
