// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the SDK settings.
package tech.renlefen.mgp.core;

import java.util.Map;

public interface ISudCfg {
    void setShowLoadingGameBg(boolean show);

    boolean getShowLoadingGameBg();

    void setShowCustomLoading(boolean show);

    boolean getShowCustomLoading();

    Map<String, String> getAdvancedConfigMap();
}
