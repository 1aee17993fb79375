// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the result of SudMGP.initSDK.
package tech.renlefen.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
