// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): game package preloading.
package tech.renlefen.mgp.core;

import android.content.Context;

import java.util.List;

public interface ISudGamePkgPreload {
    void preloadMGPkgList(Context context, List list, ISudListenerPreloadMGPkg listener);

    void cancelPreloadMGPkgList(List list);

    void pausePreloadMGPkgList(List list);

    void resumePreloadMGPkgList(List list);
}
