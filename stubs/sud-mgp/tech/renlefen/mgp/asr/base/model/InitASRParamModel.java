// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): what a game's speech recognizer is started with.
package tech.renlefen.mgp.asr.base.model;

import java.lang.ref.WeakReference;
import java.util.List;

public class InitASRParamModel {
    /** The game app (ISudFSTAPP; the SDK's proxy command handler hands in its session.GameSession), held weakly. */
    public WeakReference<Object> iSudFSTAPP;
    public List<String> supportTextLanguageList;
    public List<String> supportNumberLanguageList;
}
