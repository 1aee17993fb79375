// Stand-in for the SUD mini-game SDK's loader of game engine 1 (not served; see gameengine.EngineLoader).
package engineone;

import android.content.Context;

import gameengine.EngineLoader;
import sudplatform.PlatformContext;

public final class EngineOneLoader extends EngineLoader {
    public final Context context;
    public final PlatformContext platformContext;

    public EngineOneLoader(Context context, PlatformContext platformContext) {
        this.context = context;
        this.platformContext = platformContext;
    }
}
