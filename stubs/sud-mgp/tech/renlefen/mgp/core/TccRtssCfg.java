// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the Tencent speech-recognition settings a game's ASR uses.
package tech.renlefen.mgp.core;

public class TccRtssCfg {
    public int appId;
    public String secretId;
    public String secretKey;
}
