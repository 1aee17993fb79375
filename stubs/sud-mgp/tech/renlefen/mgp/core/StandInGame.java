// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the game loadMG returns. Its view is a FrameLayout holding only the
// game's close button (fl_btnClose, hidden: the app shows it once the game runs), which closes nothing here. Right after loading it asks for the view information and the configuration (onGetGameViewInfo,
// onGetGameCfg) and reports onGameStarted; notifications from the app are acknowledged with success; destroyMG
// reports onGameDestroyed.
package tech.renlefen.mgp.core;

import android.view.View;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

public class StandInGame implements ISudFSTAPP {
    private final SudLoadMGParamModel model;
    private final ISudFSMMG fsmMG;
    private final FrameLayout view;
    private boolean destroyed;

    StandInGame(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        this.model = model;
        this.fsmMG = fsmMG;
        this.view = new FrameLayout(model.activity);
        View close = new View(model.activity);
        close.setId(org.obadaso.R.id.fl_btnClose);
        close.setVisibility(View.GONE);
        view.addView(close);
        SudMGP.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            fsmMG.onGameLoadingProgress(3, 0, 100);
            fsmMG.onGetGameViewInfo(handle(), "{}");
            fsmMG.onGetGameCfg(handle(), "{}");
            fsmMG.onGameStarted();
        });
    }

    private static ISudFSMStateHandle handle() {
        return new ISudFSMStateHandle() {
            @Override
            public void success(String dataJson) {
            }

            @Override
            public void failure(String dataJson) {
            }
        };
    }

    public long getMgId() {
        return model.mgId;
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public boolean destroyMG() {
        if (!destroyed) {
            destroyed = true;
            SudMGP.MAIN.post(fsmMG::onGameDestroyed);
        }
        return true;
    }

    @Override
    public String getGameState(String state) {
        return "";
    }

    @Override
    public String getPlayerState(String userId, String state) {
        return "";
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (listener != null) {
            SudMGP.MAIN.post(() -> {
                if (destroyed) {
                    listener.onFailure(-1, "game destroyed");
                } else {
                    listener.onSuccess("{\"ret_code\":0,\"ret_msg\":\"success\"}");
                }
            });
        }
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        notifyStateChange("app_common_update_code", "{}", listener);
    }

    @Override
    public void startMG() {
    }

    @Override
    public void playMG() {
    }

    @Override
    public void pauseMG() {
    }

    @Override
    public void stopMG() {
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void pushAudio(ByteBuffer data, int dataLength) {
    }
}
