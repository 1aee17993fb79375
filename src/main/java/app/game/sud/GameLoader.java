/*
 * Callback object for the request that fetches a login code before the mini-game SDK starts. Kind
 * 0 receives the request's callback holder and sets a kind 1 instance as onSuccess and a kind 2
 * instance, made by the five-argument constructor, as onError. All three share the same manager,
 * game id, activity, mode and secret. Kind 1 takes the response and, if the manager is still
 * active on the same game, calls SudMGP.initSDK with an InitSdkListener that carries the code
 * forward. Kind 2 takes the error and schedules loadGame again after 5 seconds on the main thread.
 */
package app.game.sud;

import util.MainThreadRunner;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CodeBean;

import net.ellazo.ResponseCallbacks;

import kotlin.jvm.functions.Function1;

import tech.renlefen.mgp.core.SudMGP;

public class GameLoader implements Function1 {
    public final int kind;
    public final FragmentActivity activity;
    public final long gameId;
    public final int mode;
    public final RoomPlayerManager host;
    public final String secret;

    /**
     * Constructor for kinds 0 and 1; the other constructor fixes the kind at 2 and takes activity
     * and game id in the opposite order.
     */
    public GameLoader(RoomPlayerManager roomPlayerManager, long gameId, FragmentActivity activity, int mode, String secret, int kind) {
        this.kind = kind;
        this.host = roomPlayerManager;
        this.gameId = gameId;
        this.activity = activity;
        this.mode = mode;
        this.secret = secret;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                RoomPlayerManager roomPlayerManager = this.host;
                responseCallbacks.onSuccess = new GameLoader(roomPlayerManager, this.gameId, this.activity, this.mode, this.secret, 1);
                responseCallbacks.onError = new GameLoader(roomPlayerManager, this.activity, this.gameId, this.mode, this.secret);
                return Unit.INSTANCE;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse != null) {
                    CodeBean codeBean = (CodeBean) apiResponse.getData();
                    if (codeBean != null) {
                        RoomPlayerManager roomPlayerManager2 = this.host;
                        // Drops a stale reply: if the manager went inactive or switched to another
                        // game id while the request was pending, the code is ignored and the SDK
                        // is not initialised.
                        if (roomPlayerManager2.isActive && this.gameId == roomPlayerManager2.currentGameId) {
                            String code = codeBean.getCode();
                            // The test-environment flag is read from its holder and unboxed, then
                            // passed to initSDK.
                            boolean isTestEnv = ((Boolean) roomPlayerManager2.isTestEnv.getValue()).booleanValue();
                            InitSdkListener listener = new InitSdkListener(this.mode, this.gameId, this.activity, code, this.secret, roomPlayerManager2);
                            SudMGP.initSDK(this.activity, roomPlayerManager2.appId, roomPlayerManager2.appKey, isTestEnv, listener);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                RoomPlayerManager roomPlayerManager3 = this.host;
                roomPlayerManager3.getClass();
                // On error it waits 5000 ms and restarts from loadGame with the same arguments, so
                // a new code is requested.
                MainThreadRunner.postDelayed(() -> roomPlayerManager3.loadGame(this.activity, this.gameId, this.mode, this.secret), 5000L);
                return Unit.INSTANCE;
        }
    }

    /**
     * Error-callback constructor, with the kind fixed at 2.
     */
    public GameLoader(RoomPlayerManager roomPlayerManager, FragmentActivity activity, long gameId, int mode, String secret) {
        this.kind = 2;
        this.host = roomPlayerManager;
        this.activity = activity;
        this.gameId = gameId;
        this.mode = mode;
        this.secret = secret;
    }
}
