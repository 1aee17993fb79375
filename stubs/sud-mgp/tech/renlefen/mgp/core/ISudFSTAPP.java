// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): what the app can ask of a loaded game.
package tech.renlefen.mgp.core;

import android.view.View;

import java.nio.ByteBuffer;

public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    String getGameState(String state);

    String getPlayerState(String userId, String state);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void startMG();

    void playMG();

    void pauseMG();

    void stopMG();

    void reloadMG();

    void pushAudio(ByteBuffer data, int dataLength);
}
