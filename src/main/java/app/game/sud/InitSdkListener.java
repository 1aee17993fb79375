/*
 * Listener for the mini-game SDK's initialisation that loads the chosen game into the manager once
 * initialisation succeeds. On failure it shows a toast with the error text and code, then retries
 * loadGame after 5 seconds. On success it checks that the activity and the manager are still on
 * this game, and sets the manager as the game-side listener. It then builds the load parameters
 * (user, room, code, game id, language and secret) and calls SudMGP.loadMG. A null result gets a
 * toast and the same 5-second retry. Otherwise the app-side decorator is bound to the loaded game,
 * and its view is stored on the manager and published through the manager's view holder.
 */
package app.game.sud;

import util.MainThreadRunner;
import util.ResourceUtils;
import util.ToastManager;
import util.ToastMessage;
import util.Logger2;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormat;

import app.chat.LocaleManager;

import app.util.SdkUtils;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.common.net.bean.LoginUserBean;

import java.util.Locale;

import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerInitSDK;
import tech.renlefen.mgp.core.SudLoadMGParamModel;
import tech.renlefen.mgp.core.SudMGP;

public final class InitSdkListener implements ISudListenerInitSDK {
    public final FragmentActivity activity;
    public final String code;
    public final long gameId;
    public final int mode;
    public final RoomPlayerManager host;
    public final String secret;

    public InitSdkListener(int mode, long gameId, FragmentActivity activity, String code, String secret, RoomPlayerManager roomPlayerManager) {
        this.host = roomPlayerManager;
        this.activity = activity;
        this.code = code;
        this.gameId = gameId;
        this.mode = mode;
        this.secret = secret;
    }

    @Override // tech.renlefen.mgp.core.ISudListenerInitSDK
    public final void onFailure(int i, String errMsg) {
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        // The message is built from the fixed prefix, errMsg and the numeric error code i.
        String message = StringFormat.appendAndBuild(new StringBuilder("initSDK onFailure:").append(errMsg).append("("), i, ")");
        Object[] formatArgs = new Object[0];
        ToastManager toastManager = ToastManager.INSTANCE;
        String toastText = ResourceUtils.format(message, formatArgs);
        // The fallback texts keep a null or empty string from being posted as a toast.
        if (toastText == null) {
            toastText = "toast null";
        } else if (toastText.length() == 0) {
            toastText = "toast nothing";
        }
        MainThreadRunner.post(new ToastMessage(toastText, 0));
        RoomPlayerManager roomPlayerManager = this.host;
        roomPlayerManager.getClass();
        // This is the same 5000 ms retry used when the code request fails: loadGame runs again
        // with this listener's arguments.
        MainThreadRunner.postDelayed(() -> roomPlayerManager.loadGame(this.activity, this.gameId, this.mode, this.secret), 5000L);
    }

    @Override // tech.renlefen.mgp.core.ISudListenerInitSDK
    public final void onSuccess() {
        final RoomPlayerManager roomPlayerManager = this.host;
        final FragmentActivity activity = this.activity;
        // Stops quietly if the screen was destroyed, the manager became inactive or another game
        // was selected during initialisation, and no retry is scheduled in that case.
        if (activity.isDestroyed() || !roomPlayerManager.isActive || this.gameId != roomPlayerManager.currentGameId) {
            return;
        }
        SudFSMMGDecorator sudFSMMGDecorator = roomPlayerManager.fsmMgDecorator;
        // The manager itself receives the game-side state callbacks through the decorator.
        sudFSMMGDecorator.setSudFSMMGListener(roomPlayerManager);
        SudMGP.getCfg().setShowLoadingGameBg(roomPlayerManager.showLoadingGameBg);
        // The SDK's loading background follows the manager's flag, and its custom loading is
        // switched off.
        SudMGP.getCfg().setShowCustomLoading(false);
        SudLoadMGParamModel sudLoadMGParamModel = new SudLoadMGParamModel();
        final int mode = this.mode;
        sudLoadMGParamModel.loadMGMode = mode;
        sudLoadMGParamModel.activity = activity;
        LoginUserBean loginUserBean = roomPlayerManager.loginUser;
        // A logged-in user is required here; Kotlin's check throws if loginUser is null.
        Intrinsics.checkNotNull(loginUserBean);
        // Concatenating with an empty string turns the user id and the room tag into strings for
        // the SDK.
        sudLoadMGParamModel.userId = "" + loginUserBean.getId();
        sudLoadMGParamModel.roomId = "" + roomPlayerManager.currentTag;
        sudLoadMGParamModel.code = this.code;
        final long gameId = this.gameId;
        sudLoadMGParamModel.mgId = gameId;
        Locale locale = LocaleManager.ENGLISH;
        String appLanguage = SdkUtils.getSharedInstance().languageCode;
        String language = "en-US";
        // Only Arabic changes the default: an app language equal to the Arabic locale's language
        // gives "ar-SA", while English and every other language give "en-US".
        if (!Intrinsics.areEqual(appLanguage, LocaleManager.ENGLISH.getLanguage()) && Intrinsics.areEqual(appLanguage, LocaleManager.ARABIC.getLanguage())) {
            language = "ar-SA";
        }
        sudLoadMGParamModel.language = language;
        final String secret = this.secret;
        sudLoadMGParamModel.authorizationSecret = secret;
        Logger2.log("加载游戏使用的语言：".concat(language));
        ISudFSTAPP loadMG = SudMGP.loadMG(sudLoadMGParamModel, sudFSMMGDecorator);
        // loadMG returned no game handle, so the user gets a toast and the whole load is retried
        // after 5000 ms.
        if (loadMG == null) {
            Object[] formatArgs = new Object[0];
            ToastManager toastManager = ToastManager.INSTANCE;
            String toastText = ResourceUtils.format("loadMG params error", formatArgs);
            if (toastText == null) {
                toastText = "toast null";
            } else if (toastText.length() == 0) {
                toastText = "toast nothing";
            }
            MainThreadRunner.post(new ToastMessage(toastText, 1));
            MainThreadRunner.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    roomPlayerManager.loadGame(activity, gameId, mode, secret);
                }
            }, 5000L);
            return;
        }
        // The app-side decorator now talks to this loaded game, and its view is kept on the
        // manager and pushed to observers through gameViewHolder.
        roomPlayerManager.fstAppDecorator.setISudFSTAPP(loadMG);
        RoomPlayerManager roomPlayerManager2 = this.host;
        roomPlayerManager2.gameView = loadMG.getGameView();
        roomPlayerManager2.gameViewHolder.setValue(roomPlayerManager2.gameView);
    }
}
