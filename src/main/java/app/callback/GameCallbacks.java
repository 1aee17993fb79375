/*
 * Supplies a fixed answer for every callback of SudFSMMGListener, as static methods that take the
 * listener first and never read it. Callbacks that carry an ISudFSMStateHandle and a typed
 * SudMGPMGState model complete the handle with ISudFSMStateHandleUtils.handleSuccess and ignore
 * the model. The log, loading-progress, started and destroyed callbacks do nothing.
 * onGameStateChange and onPlayerStateChange only return false. No method keeps or shares any
 * state, so they can be called in any order and any number of times, and a listener may delegate
 * some callbacks here while overriding others.
 */
package app.callback;

import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.renlefen.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * The default answers of SudFSMMGListener as static methods (what Java sees of an interface's
 * default bodies, SudFSMMGListener$-CC): a listener that overrides a state only to answer as
 * the default does calls the one here, with itself first. Every game state is answered with
 * success; the log, loading and start/destroy calls do nothing; the two state-change hooks
 * report "not handled".
 */
public final class GameCallbacks {
    /**
     * Private so the class is never instantiated; every member is static and is reached as
     * GameCallbacks.method(listener, ...).
     */
    private GameCallbacks() {
    }

    /**
     * The game's log line is dropped: nothing is printed or stored, so a listener that wants game
     * logs has to override onGameLog rather than delegate here.
     */
    public static void onGameLog(SudFSMMGListener listener, String str) {
    }

    /**
     * All three numbers are ignored, retCode included, so delegating here gives no reaction to any
     * loading stage or result code; progress display or error handling belongs in the listener's
     * own override.
     */
    public static void onGameLoadingProgress(SudFSMMGListener listener, int stage, int retCode, int progress) {
    }

    /**
     * No app-side work runs when the game reports it has started; the listener argument is taken
     * only to match the interface's method shape.
     */
    public static void onGameStarted(SudFSMMGListener listener) {
    }

    /**
     * Nothing is released when the game reports it was destroyed; any cleanup tied to the game has
     * to live in an override.
     */
    public static void onGameDestroyed(SudFSMMGListener listener) {
    }

    /**
     * The config request's dataJson is not read and no config is built; the game gets only the
     * success reply on its handle.
     */
    public static void onGetGameCfg(SudFSMMGListener listener, ISudFSMStateHandle handle, String dataJson) {
        // handleSuccess is the only call here, and the same single call makes up the whole body of
        // every handler below that takes a typed model.
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Returns without touching the handle: unlike the typed handlers, this method never calls
     * handleSuccess, and neither state nor dataJson is read.
     */
    public static boolean onGameStateChange(SudFSMMGListener listener, ISudFSMStateHandle handle, String state, String dataJson) {
        // The constant false does not depend on the state string, so every game state, known or
        // unknown, gets the same "not handled" result.
        return false;
    }

    /**
     * Same shape for a player's state: userId, state and dataJson are ignored, false comes back
     * for every player and every state, and the handle is not answered in this method.
     */
    public static boolean onPlayerStateChange(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        return false;
    }

    /**
     * The eight Baseball callbacks start here; each answers success whatever its model holds, so
     * scene, ranking, range and text messages cause no change on the app's side when a listener
     * delegates to them.
     */
    public static void onGameMGBaseballHideGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballHideGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballMyRanking(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballMyRanking model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballPrepareFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballPrepareFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballRangeInfo(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRangeInfo model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballRanking(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRanking model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The rectangles in the model are not applied to any view, so click regions the game asks for
     * are not set up through this default.
     */
    public static void onGameMGBaseballSetClickRect(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballSetClickRect model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballShowGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballShowGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballTextConfig(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballTextConfig model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The MGCommon callbacks follow, in name order; each completes the handle with success and
     * discards its model.
     */
    public static void onGameMGCommonAPPCommonSelfXResp(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonAPPCommonSelfXResp model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The alert in the model is not shown to the user; the game only learns that the message was
     * received.
     */
    public static void onGameMGCommonAlert(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonAlert model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameASR(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameASR model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * No AI players are added by the app here; the request is acknowledged as a success and
     * nothing else happens.
     */
    public static void onGameMGCommonGameAddAIPlayers(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameAddAIPlayers model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameBgMusicState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameBgMusicState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The game's order-creation request is acknowledged as a success without any order being made
     * or any request being sent from this method.
     */
    public static void onGameMGCommonGameCreateOrder(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameCreateOrder model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameDiscoAction(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoAction model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameDiscoActionEnd(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoActionEnd model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameFps(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameFps model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameGetScore(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameGetScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameIsAppChip(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameIsAppChip model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The not-enough-money notice is answered with success; no top-up prompt or store screen is
     * opened here.
     */
    public static void onGameMGCommonGameMoneyNotEnough(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameMoneyNotEnough model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameNetworkState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameNetworkState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameOverTip(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameOverTip model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGamePlayerColor(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerColor model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGamePlayerIconPosition(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerIconPosition model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGamePrepareFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePrepareFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameRule(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameRule model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSetScore(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSetScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSettings(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettings model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Settlement results in the model are not read, so scores or winners of a finished round are
     * not recorded by this default.
     */
    public static void onGameMGCommonGameSettle(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettle model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSound(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSound model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSoundList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSoundState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The overall game-state model is ignored like the rest; a listener that tracks whether a
     * round is running has to override this one instead of delegating.
     */
    public static void onGameMGCommonGameState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameUiCustomConfig(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameUiCustomConfig model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonHideGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonHideGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonKeyWordToHit(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonKeyWordToHit model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonPlayerRoleId(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonPlayerRoleId model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonPublicMessage(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonPublicMessage model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The SelfClick callbacks report the player's own button taps (join, ready, start, exit, share
     * and others), and each is answered with success without the app acting on the tap.
     */
    public static void onGameMGCommonSelfClickCancelJoinBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickCancelReadyBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelReadyBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Even the exit-button tap gets only a success reply; leaving the game, as RoomApi.leaveGame
     * does through GameApi, is not started from here.
     */
    public static void onGameMGCommonSelfClickExitGameBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickExitGameBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickGameSettleAgainBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickGameSettleCloseBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickGood(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGood model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickJoinBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickJoinBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickPoop(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickPoop model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickReadyBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickReadyBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickShareBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickShareBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickStartBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickStartBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The headphone and microphone callbacks change no audio device or mic setting on the app's
     * side.
     */
    public static void onGameMGCommonSelfHeadphone(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfHeadphone model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfMicrophone(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfMicrophone model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSetClickRect(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSetClickRect model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonShowGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonShowGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonUsersInfo(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonUsersInfo model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonWorstTeammate(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonWorstTeammate model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The 25 CustomRocket callbacks start here; each acknowledges with success, so the purchases,
     * record lists, model uploads and sign checks the game asks for are neither carried out nor
     * answered with data from this class.
     */
    public static void onGameMGCustomRocketBuyComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketBuyComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketClickLockComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketClickLockComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketComponentList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketComponentList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketConfig(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketConfig model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketCreateModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketCreateModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketDynamicFirePrice(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketDynamicFirePrice model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketFireModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFireModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketFlyClick(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyClick model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketFlyEnd(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyEnd model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketHideGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketHideGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketModelList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketModelList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketOrderRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketOrderRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketPlayEffectFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketPlayEffectStart(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectStart model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketPrepareFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPrepareFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketReplaceComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketReplaceComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketRoomRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketRoomRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketSaveSignColor(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSaveSignColor model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketSetClickRect(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetClickRect model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketSetDefaultModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetDefaultModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketShowGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketShowGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketUploadModelIcon(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUploadModelIcon model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketUserInfo(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserInfo model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketUserRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The sign in the model is not examined; success is returned whatever it contains.
     */
    public static void onGameMGCustomRocketVerifySign(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketVerifySign model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Player-scoped callbacks take an extra userId naming the player the state concerns; like the
     * model it is not read, so every player gets the same success answer.
     */
    public static void onPlayerMGCommonGameCountdownTime(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonGameCountdownTime model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerCaptain(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerCaptain model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerChangeSeat(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerChangeSeat model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * No seat or member list is updated when the game reports a player coming in through this
     * default.
     */
    public static void onPlayerMGCommonPlayerIn(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Online changes of a player are acknowledged only; the app keeps no record of who is online
     * from here.
     */
    public static void onPlayerMGCommonPlayerOnline(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerOnline model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerPlaying(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerPlaying model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerReady(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerReady model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfClickGamePlayerIcon(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfDieStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfDieStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfObStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfObStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfSelectStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfSelectStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfTurnStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfTurnStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The five MGDG player callbacks close the class (error answer, painting, score, selecting,
     * total score); each answers success and reads neither userId nor model.
     */
    public static void onPlayerMGDGErroranswer(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGErroranswer model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGPainting(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGPainting model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The score values are not stored anywhere here, so any score the app shows has to come from
     * an override that reads this model.
     */
    public static void onPlayerMGDGScore(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGSelecting(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGSelecting model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGTotalscore(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGTotalscore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }
}
