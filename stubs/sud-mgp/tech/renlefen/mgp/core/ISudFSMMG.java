// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): what a loaded game tells the app.
package tech.renlefen.mgp.core;

public interface ISudFSMMG {
    void onGameLog(String str);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
