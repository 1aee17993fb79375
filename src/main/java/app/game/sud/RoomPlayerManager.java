/*
 * Runs one embedded mini game for a room screen as an Android ViewModel: it loads a game, answers
 * the game SDK's requests and republishes game events as LiveData for the room's game panels.
 * enterRoom (or startGame) tears down any loaded game, records the new game id and tag, and
 * enterGame asks GameApi for a login code on RoomApi's async executor, handing the result to a
 * FollowPageFragment callback. initGame starts the SDK only while that id is still current. The
 * SDK then calls the SudFSMMGListener methods here: some set or post LiveData fields and answer
 * the handle themselves, and the rest pass the call to GameCallbacks. currentGameId is the shared
 * state most methods key on, with 0 meaning no game loaded.
 */
package app.game.sud;

import util.JsonUtils;
import app.util.KtvPanelFragment;
import util.Logger2;
import util.ResourceUtils;

import app.callback.GameCallbacks;

import text.StringFormat;

import strings.StringBuilderUtils;

import app.helper.AppendHelper;

import app.api.GameApi;
import app.api.RoomApi;

import app.home.LazyValueFactory;

import app.user.LoginUserStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilevio.common.net.bean.LoginUserBean;

import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.renlefen.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.renlefen.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.renlefen.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * Two decorators do the SDK work: mgDecorator is queried for the game's and players' state, and
 * appDecorator sends the user's own state to the game. Several fields are second names for the
 * same objects, so a call through any of those names reaches the same decorator.
 */
public final class RoomPlayerManager extends ViewModel implements SudFSMMGListener {

    /**
     * The app-to-game decorator built in the constructor. notifySelfStatus sends the user's state
     * through it, and resetGame calls destroyMG on it.
     */
    public final SudFSTAPPDecorator appDecorator;
    /**
     * Gate for enterRoom and initGame: while it is false, neither of them starts anything. The
     * constructor sets it to true.
     */
    public boolean isActive;
    /**
     * Picks the branch in onGetGameCfg. false hides most of the SDK's own lobby and game controls,
     * and true hides only the info, help and settings items.
     */
    public boolean isCompactLayout;
    /**
     * Read only in sendGameViewInfo, and only for one game id, where it raises the bottom inset
     * from dp(200) to dp(250).
     */
    public boolean isLargeScreen;

    /**
     * The game's speech-recognition flag, written by onGameMGCommonGameASR. A null message stores
     * false.
     */
    public final MutableLiveData asrOpen = new MutableLiveData();

    /**
     * The user's own microphone flag from onGameMGCommonSelfMicrophone, false for a null message.
     * resetGame sets it back to null.
     */
    public final MutableLiveData microphoneOn = new MutableLiveData();

    /**
     * Own headphone flag from onGameMGCommonSelfHeadphone, false for a null message.
     */
    public final MutableLiveData headphoneOn = new MutableLiveData();

    /**
     * Set to null by onPlayerMGCommonPlayerIn for any player's join message. LiveData delivers a
     * null value to observers like any other value, so each set acts as a bare signal.
     */
    public final MutableLiveData playerInSignal = new MutableLiveData();

    /**
     * Whether the logged-in user is captain while the game is running. updateCaptainFlag
     * recomputes it on state, captain and reset changes.
     */
    public final MutableLiveData captainInGame = new MutableLiveData();

    /**
     * Set to true when a game-state message carries state 1. Nothing in this class sets it back.
     */
    public final MutableLiveData gameReadyState = new MutableLiveData();

    /**
     * Posted only from onGameStarted, and only under that method's gameIndex check.
     */
    public final MutableLiveData gameStartSignal = new MutableLiveData();

    /**
     * The latest game state number from onGameMGCommonGameState. statusLiveData mirrors it.
     */
    public final MutableLiveData gameStateLive = new MutableLiveData();

    /**
     * True from onGameStarted and false from resetGame. The panel sees it as gameLiveData.
     */
    public final MutableLiveData gameRunning = new MutableLiveData();

    /**
     * Set to true by onGameStarted. Nothing here clears it.
     */
    public final MutableLiveData gameStartedFlag = new MutableLiveData();

    /**
     * The latest non-null captain message, posted by onPlayerMGCommonPlayerCaptain.
     */
    public final MutableLiveData captainInfo = new MutableLiveData();

    /**
     * Set to null after each get-score message as a signal, after GameCallbacks has seen the
     * message.
     */
    public final MutableLiveData scoreSignal = new MutableLiveData();

    /**
     * Non-null set-score messages, posted so they can be sent from any thread.
     */
    public final MutableLiveData setScoreInfo = new MutableLiveData();

    /**
     * Non-null settlement messages from onGameMGCommonGameSettle, posted after they are logged.
     */
    public final MutableLiveData settleInfo = new MutableLiveData();

    /**
     * Non-null create-order messages, posted before the message is forwarded.
     */
    public final MutableLiveData orderInfo = new MutableLiveData();

    /**
     * Called with the clicked player's uid from onPlayerMGCommonSelfClickGamePlayerIcon. While it
     * is null the click still goes to GameCallbacks.
     */
    public Function1<? super String, Unit> onPlayerIconClickCallback;

    /**
     * Run first when the settlement close button is clicked, before the event goes to
     * GameCallbacks.
     */
    public Function0<Unit> onSettleCloseCallback;

    /**
     * The game-to-app decorator. isGameRunning, isPlayerIn, isCaptain and notifySelfStatus all
     * query it, and resetGame destroys it.
     */
    public final SudFSMMGDecorator mgDecorator = new SudFSMMGDecorator();

    /** mgDecorator under the name the SDK start (InitSdkListener) uses. */
    public final SudFSMMGDecorator fsmMgDecorator = mgDecorator;

    /** appDecorator under the names the SDK start and the game fragments use. */
    public final SudFSTAPPDecorator fstAppDecorator;
    public final SudFSTAPPDecorator decorator;
    public final SudFSTAPPDecorator messenger;

    /** Whether the SDK shows its own background while a game loads. */
    public boolean showLoadingGameBg = true;

    /** The game's view once loadMG returned it (null when none): the room panel puts it in its game container. */
    public final MutableLiveData<View> gameViewHolder = new MutableLiveData<>();

    /** The SUD app credentials initSDK is given (string resources sud_app_id, sud_app_key). */
    public final String appId = ResourceUtils.getString(com.prilevio.app.R.string.sud_app_id);
    public final String appKey = ResourceUtils.getString(com.prilevio.app.R.string.sud_app_key);

    /**
     * One config object reused for every onGetGameCfg call. Flags set in one call are not reset,
     * so they stay set in the JSON of later calls.
     */
    public final GameConfigModel gameConfig = new GameConfigModel();

    /**
     * resetGame clears it to null, and nothing else in this class writes it.
     */
    public final MutableLiveData sessionState = new MutableLiveData();

    /**
     * Set to null as a signal on captain, join, playing and ready messages and on reset.
     */
    public final MutableLiveData playerChangedSignal = new MutableLiveData();

    /** The room game panel's state (BaseGameFragment): the game shown full screen, and the panel resumed. */
    public boolean isFullScreen;
    public boolean isResumed;

    /**
     * What the room game panel (BaseGameFragment / GameMatchFragment) observes: the game running (gameRunning), the
     * own player in the game (playerInSignal), the game state (gameStateLive); the play mode, the room's game command
     * and the room's close come from the panel's own room events (posted by whoever gets them).
     */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.LiveData<Boolean> gameLiveData = gameRunning;
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.LiveData<Boolean> userLiveData = playerInSignal;
    /**
     * A MediatorLiveData copy of gameStateLive. It is built here because field initializers run in
     * textual order, so gameStateLive already exists; placed above that field, it would be passed
     * null.
     */
    public final StatusLiveData statusLiveData = new StatusLiveData(gameStateLive);
    public final MutableLiveData<com.prilevio.common.net.bean.LudoPlayMode> modeLiveData = new MutableLiveData<>();
    public final MutableLiveData<com.prilevio.common.im.cmd.RoomGameCmd> cmdLiveData = new MutableLiveData<>();

    {
        // the panel starts from the room's game command the room screen opened it with (later ones come as events)
        app.liveroom.ChatRoomRtcController room = app.room.RoomFragment.roomState;
        // This instance initializer runs after the field initializers above it, so cmdLiveData
        // already exists; moved above that field, it would dereference null.
        // RoomFragment.roomState is a static read once per manager, so a command set later is not
        // picked up here.
        if (room != null && room.roomGameCmd != null) {
            cmdLiveData.setValue(room.roomGameCmd);
        }
    }
    /**
     * Nothing in this class posts to it; it is there for the panel to use.
     */
    public final MutableLiveData<Object> roomLiveData = new MutableLiveData<>();

    /** Told of the panel's game state (2: the game is to start); set by BaseGameFragment. */
    public Function1<? super Integer, Unit> onStateChanged;

    /** The match panel's update callback (GameMatchFragment sets it). */
    public Object updateCallback;

    /**
     * Set to null as a signal only when the join message is for the logged-in user and carries
     * isIn true.
     */
    public final MutableLiveData selfInSignal = new MutableLiveData();

    /**
     * Non-null keyword messages, posted after they are logged as JSON.
     */
    public final MutableLiveData keyWordHit = new MutableLiveData();

    /**
     * Non-null selecting messages from onPlayerMGDGSelecting, posted before they are forwarded.
     */
    public final MutableLiveData dgSelecting = new MutableLiveData();

    public final boolean allowExit = true;

    public final boolean allowRejoin = true;

    /**
     * Read once from LoginUserStore when the manager is built, so a later change of login does not
     * reach this instance. The Intrinsics.checkNotNull calls below throw if there was no user at
     * that point.
     */
    public final LoginUserBean currentUser = LoginUserStore.getLoginUser();

    /** currentUser under the name the SDK start uses. */
    public final LoginUserBean loginUser = currentUser;
    public final int gameIndex;

    /**
     * Built by LazyValueFactory(8) the first time its value is read, which is in initGame.
     * initGame casts that value to Boolean.
     */
    public final Lazy lazyValue;

    /** lazyValue under the name GameLoader reads: true for a debuggable build on the default API environment (SUD test env). */
    public final Lazy isTestEnv;
    /**
     * The SDK's game view. onGetGameViewInfo measures it and resetGame drops it; no method in this
     * class sets it.
     */
    public View gameView;
    /**
     * 0 means no game is loaded. enterRoom sets it and resetGame zeroes it. initGame,
     * sendGameViewInfo, onGetGameCfg and updateCaptainFlag all key on it.
     */
    public long currentGameId;
    /** currentGameId under the name the room game panels compare it by (RoomLiveDataHandler); set with it. */
    public long specialUserId;
    /**
     * Together with currentGameId, this is the key enterRoom compares to skip a repeated start of
     * the same game.
     */
    public String currentTag;

    public final String gameTitle;

    public final String gameSubtitle;

    /**
     * Builds one SudFSTAPPDecorator and stores it under all four app-decorator names, so each of
     * them reaches the same object.
     */
    public RoomPlayerManager() {
        SudFSTAPPDecorator sudFSTAPPDecorator = new SudFSTAPPDecorator();
        this.appDecorator = sudFSTAPPDecorator;
        this.fstAppDecorator = sudFSTAPPDecorator;
        this.decorator = sudFSTAPPDecorator;
        this.messenger = sudFSTAPPDecorator;
        this.isActive = true;
        // Kotlin's lazy runs LazyValueFactory only on the first getValue, and isTestEnv holds the
        // same Lazy, so the factory runs once however many names it is read through.
        this.lazyValue = LazyKt.lazy(new LazyValueFactory(8));
        this.isTestEnv = this.lazyValue;
        this.gameIndex = -1;
        // checkNotNullExpressionValue throws if the resource lookup returns null, so both titles
        // are non-null once construction finishes.
        String string1 = ResourceUtils.getString(2131887776, null);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        this.gameTitle = string1;
        String string2 = ResourceUtils.getString(2131887777, null);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.gameSubtitle = string2;
    }

    /**
     * Does nothing while no game is loaded (currentGameId 0 or less), so a second call does
     * nothing. Both decorators are destroyed before the id is cleared.
     */
    public final void resetGame() {
        if(this.currentGameId > 0) {
            this.appDecorator.destroyMG();
            this.mgDecorator.destroyMG();
            this.currentGameId = 0L;
            this.specialUserId = 0L;
            this.gameView = null;
            this.sessionState.setValue(null);
            this.microphoneOn.setValue(null);
            this.playerChangedSignal.setValue(null);
            this.gameRunning.setValue(Boolean.FALSE);
            // This runs after currentGameId is zeroed, so it always stores false here.
            this.updateCaptainFlag();
        }
    }

    /**
     * Backs the logged-in user out, starting from the furthest state the game reports. A playing
     * user is stopped, made not ready and taken out. A ready user is made not ready and taken out.
     * A user who is only in the game is taken out. A user who is not in the game gets no message.
     * The later steps are reached by falling through to the final SelfIn call.
     */
    public final void notifySelfStatus() {
        LoginUserBean loginUser = this.currentUser;
        // Throws when no user was logged in at construction.
        Intrinsics.checkNotNull(loginUser);
        String userId = "" + loginUser.getId();
        Intrinsics.checkNotNullParameter(userId, "userId");
        boolean z10 = this.mgDecorator.playerIsPlaying(userId);
        SudFSTAPPDecorator appDecorator = this.appDecorator;
        if(z10) {
            appDecorator.notifyAPPCommonSelfPlaying(false, null, null);
            appDecorator.notifyAPPCommonSelfReady(false);
        } else {
            String userId2 = "" + loginUser.getId();
            if(this.mgDecorator.playerIsReady(userId2)) {
                appDecorator.notifyAPPCommonSelfReady(false);
            } else {
                // Neither playing nor ready: the method goes on to the leave message only if the
                // user is in the game, and otherwise returns before it.
                if(!this.isPlayerIn()) {
                    return;
                }
            }
        }
        // Every branch that does not return reaches this call, which sends isIn false to the game.
        appDecorator.notifyAPPCommonSelfIn(false, -1, true, 1);
    }

    /**
     * The game counts as running only when mgDecorator reports state 2. Every other state,
     * including 1 (see onGameMGCommonGameState), counts as not running.
     */
    public final boolean isGameRunning() {
        return this.mgDecorator.getGameState() == 2;
    }

    /** The SDK start with a login code already fetched (GameLoader 1's step), as RetryRunnable runs it again. */
    public final void initGame(long gameId, String secret, FragmentActivity activity, int mode, String code) {
        // Runs only while active and only for the game that is still current. If enterRoom
        // switched games while the code was being fetched, this late call is dropped.
        if (this.isActive && gameId == this.currentGameId) {
            // The first read computes the Lazy value; later reads reuse it.
            boolean isTestEnv = ((Boolean) this.isTestEnv.getValue()).booleanValue();
            tech.renlefen.mgp.core.SudMGP.initSDK(activity, this.appId, this.appKey, isTestEnv, new InitSdkListener(mode, gameId, activity, code, secret, this));
        }
    }

    /** Whether the logged-in user is the game's captain (RoomLiveDataHandler). */
    public final boolean isSelfCaptain() {
        // With no user, String.valueOf of a null Integer gives the text "null", which is compared
        // with the captain id like any other string.
        return isCaptain(String.valueOf(currentUser != null ? Integer.valueOf(currentUser.getId()) : null));
    }

    /** isPlayerIn under the name RoomLiveDataObserver calls it by. */
    public final boolean isSelfInGame() {
        return isPlayerIn();
    }

    /**
     * Asks mgDecorator whether the user's id, as text, is in the game. Throws if there is no
     * logged-in user.
     */
    public final boolean isPlayerIn() {
        LoginUserBean loginUser = this.currentUser;
        Intrinsics.checkNotNull(loginUser);
        return this.mgDecorator.playerIsIn(String.valueOf(loginUser.getId()));
    }

    /**
     * Answers the SDK's view-info request with the view size and the game's insets as JSON.
     * ret_code 0 marks the answer as a success.
     */
    public final void sendGameViewInfo(ISudFSMStateHandle iSudFSMStateHandle, int width, int height) {
        GameViewInfoModel obj = new GameViewInfoModel();
        obj.ret_code = 0;
        obj.view_size.width = width;
        obj.view_size.height = height;
        // Left and right are 0 for every game. Top is the status bar height plus a per-game dp
        // amount, and bottom is a per-game dp amount. In the default branch, a status bar of 72 px
        // and a dp(130) of 390 px give a top of 462.
        long currentGameId = this.currentGameId;
        // The game area's top and bottom insets depend on the loaded game
        if(currentGameId == 1582551621189419010L) {
            obj.view_game_rect.left = 0;
            obj.view_game_rect.top = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp(180);
            obj.view_game_rect.right = 0;
            obj.view_game_rect.bottom = ResourceUtils.dp(100);
        } else if(currentGameId == 1585556944972623874L) {
            obj.view_game_rect.left = 0;
            obj.view_game_rect.top = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp(150);
            obj.view_game_rect.right = 0;
            obj.view_game_rect.bottom = ResourceUtils.dp(120);
        } else if(currentGameId == 1461228410184400899L) {
            obj.view_game_rect.left = 0;
            obj.view_game_rect.top = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp(130);
            obj.view_game_rect.right = 0;
            // Only this id depends on isLargeScreen.
            obj.view_game_rect.bottom = ResourceUtils.dp(isLargeScreen ? 250 : 200);
        } else if(currentGameId == 1704460412809043970L || currentGameId == 1759471374694019074L) {
            obj.view_game_rect.left = 0;
            obj.view_game_rect.top = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp(130);
            obj.view_game_rect.right = 0;
            obj.view_game_rect.bottom = ResourceUtils.dp(180);
        } else {
            obj.view_game_rect.left = 0;
            obj.view_game_rect.top = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp(130);
            obj.view_game_rect.right = 0;
            obj.view_game_rect.bottom = ResourceUtils.dp(120);
        }

        // The same JSON is logged and then handed to the handle as the success payload.
        String json = JsonUtils.toJson(obj);
        Logger2.log(StringFormat.format("gameViewInfo:", json));
        iSudFSMStateHandle.success(json);
    }

    /**
     * Stores true only if a game is loaded, the user is captain and the game state is 2. If any
     * one of these fails, it stores false.
     */
    public final void updateCaptainFlag() {
        boolean inGame = false;
        if(currentGameId > 0 && isCaptain(String.valueOf((currentUser != null ? Integer.valueOf(currentUser.getId()) : null)))
                && isGameRunning()) {
            inGame = true;
        }
        // setValue must run on the main thread, so every caller of this method must be on it.
        captainInGame.setValue( inGame);
    }

    /**
     * A plain string comparison with the decorator's captain id. checkNotNullParameter throws on a
     * null id.
     */
    public final boolean isCaptain(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return userId.equals(mgDecorator.getCaptainUserId());
    }

    /**
     * Switches the room to another game, or does nothing if that game is already the current one.
     */
    public final void enterRoom(long gameId, String tag, FragmentActivity fragmentActivity, int fromGame, String gameCode) {
        if(!this.isActive) {
            return;
        }
        // The same game with the same tag is already loaded or loading, so nothing is done. A
        // different tag with the same id still reloads.
        if(this.currentGameId == gameId && Intrinsics.areEqual(this.currentTag, tag)) {
            return;
        }
        // Reset must come first because it tests the old currentGameId. If the new id were set
        // before it, the reset would tear down and zero the new id, and initGame would later find
        // no match.
        this.resetGame();
        this.currentTag = tag;
        this.currentGameId = gameId;
        // specialUserId mirrors the game id, and resetGame clears both together.
        this.specialUserId = gameId;
        enterGame(fragmentActivity,gameId,  fromGame, gameCode);
    }

    /** The game id loaded now (0 for none): currentGameId. */
    public final long getGameId() {
        return currentGameId;
    }

    /** The game state as the match panel observes it: with an Observer, or with a plain callback (UiEventHandler). */
    public static final class StatusLiveData extends androidx.lifecycle.MediatorLiveData<Object> {
        @SuppressWarnings("unchecked")
        StatusLiveData(androidx.lifecycle.LiveData source) {
            // Each change of the source is copied with setValue, so observers of this object see
            // the same game-state values.
            addSource(source, this::setValue);
        }

        @SuppressWarnings("unchecked")
        public void observe(androidx.lifecycle.LifecycleOwner owner, Function1 onChanged) {
            // Wraps the Kotlin function in an Observer that calls invoke, so a plain callback can
            // observe without an Observer of its own.
            observe(owner, (androidx.lifecycle.Observer<Object>) onChanged::invoke);
        }
    }

    /** Starts the room's game: the room id is the session tag (enterRoom). */
    public final void startGame(FragmentActivity activity, String roomId, long mgId) {
        // Passes mode 0 and no code to enterRoom, so the room id doubles as the tag that blocks a
        // repeated start.
        enterRoom(mgId, roomId, activity, 0, null);
    }

    /** A new game command came: the loaded game is torn down (resetGame). */
    public final void resetState() {
        resetGame();
    }

    /** The panel is gone: the loaded game is torn down (resetGame). */
    public final void release() {
        resetGame();
    }

    /** The exit-game button (ActionDispatcher kind 22): backs the user out (notifySelfStatus). */
    public final void exitGame() {
        notifySelfStatus();
    }

    /**
     * Whether the exit is left to the game (ActionDispatcher kind 22 closes the room's game mode
     * itself when this is false): a running game answers the exit through its own state messages.
     */
    public final boolean isExitHandled() {
        return isGameRunning();
    }

    /** Loads the game again (after a failed code request or SDK start): the same as enterGame. */
    public final void loadGame(FragmentActivity activity, long gameId, int mode, String secret) {
        enterGame(activity, gameId, mode, secret);
    }

    /**
     * Returns without a request when the activity is already destroyed or the id is 0 or less. The
     * parameter shadows the field of the same name and does not set it.
     */
    public final void enterGame(FragmentActivity activity, long currentGameId, int fromGame, String code) {
        if(activity.isDestroyed()) {
            return;
        }

        if(currentGameId <= 0) {
            return;
        }
        // The code request runs asynchronously. Its result goes to a FollowPageFragment callback
        // that is given this manager, the id, the activity, the mode, the code and 0.
        RoomApi.INSTANCE.executeAsync(GameApi.instance.fetchGameCode(),new FollowPageFragment(this,currentGameId, activity, fromGame,  code,  0));
    }

    @Override
    public void onCleared() {

    }

    @Override // tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGListener
    public void onExpireCode(ISudFSMStateHandle iSudFSMStateHandle, String str) {
        Intrinsics.checkNotNullParameter(iSudFSMStateHandle, "handle");
        Intrinsics.checkNotNullParameter(str, "dataJson");
        SudFSTAPPDecorator sudFSTAPPDecorator = this.appDecorator;
        Intrinsics.checkNotNullParameter(sudFSTAPPDecorator, "sudFSTAPPDecorator");
        RoomApi.INSTANCE.executeAsync(GameApi.instance.fetchGameCode(),  new ChestClickListener(
                sudFSTAPPDecorator, iSudFSMStateHandle, 0));
    }

    @Override
    public void onGameDestroyed() {
    }

    @Override
    public void onGameLoadingProgress(int i, int i2, int i3) {
        // GameCallbacks gets the progress first; it is then logged with its stage, return code and
        // progress.
        GameCallbacks.onGameLoadingProgress(this, i, i2, i3);
        Logger2.log("onGameLoadingProgress stage:" + i + " retCode:" + i2 + " progress:" + i3);
    }

    @Override
    public void onGameLog(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // GameCallbacks gets the line first, then the line goes to the app log unchanged.
        GameCallbacks.onGameLog(this, str);
        Logger2.log(str);
    }

    @Override
    public void onGameMGBaseballHideGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballHideGameScene mGBaseballHideGameScene) {
        GameCallbacks.onGameMGBaseballHideGameScene(this, iSudFSMStateHandle, mGBaseballHideGameScene);
    }

    @Override
    public void onGameMGBaseballMyRanking(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballMyRanking mGBaseballMyRanking) {
        GameCallbacks.onGameMGBaseballMyRanking(this, iSudFSMStateHandle, mGBaseballMyRanking);
    }

    @Override
    public void onGameMGBaseballPrepareFinish(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballPrepareFinish mGBaseballPrepareFinish) {
        GameCallbacks.onGameMGBaseballPrepareFinish(this, iSudFSMStateHandle, mGBaseballPrepareFinish);
    }

    @Override
    public void onGameMGBaseballRangeInfo(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballRangeInfo mGBaseballRangeInfo) {
        GameCallbacks.onGameMGBaseballRangeInfo(this, iSudFSMStateHandle, mGBaseballRangeInfo);
    }

    @Override
    public void onGameMGBaseballRanking(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballRanking mGBaseballRanking) {
        GameCallbacks.onGameMGBaseballRanking(this, iSudFSMStateHandle, mGBaseballRanking);
    }

    @Override
    public void onGameMGBaseballSetClickRect(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballSetClickRect mGBaseballSetClickRect) {
        GameCallbacks.onGameMGBaseballSetClickRect(this, iSudFSMStateHandle, mGBaseballSetClickRect);
    }

    @Override
    public void onGameMGBaseballShowGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballShowGameScene mGBaseballShowGameScene) {
        GameCallbacks.onGameMGBaseballShowGameScene(this, iSudFSMStateHandle, mGBaseballShowGameScene);
    }

    @Override
    public void onGameMGBaseballTextConfig(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGBaseballTextConfig mGBaseballTextConfig) {
        GameCallbacks.onGameMGBaseballTextConfig(this, iSudFSMStateHandle, mGBaseballTextConfig);
    }

    @Override
    public void onGameMGCommonAPPCommonSelfXResp(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonAPPCommonSelfXResp mGCommonAPPCommonSelfXResp) {
        GameCallbacks.onGameMGCommonAPPCommonSelfXResp(this, iSudFSMStateHandle, mGCommonAPPCommonSelfXResp);
    }

    @Override
    public void onGameMGCommonAlert(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonAlert mGCommonAlert) {
        GameCallbacks.onGameMGCommonAlert(this, iSudFSMStateHandle, mGCommonAlert);
    }

    @Override
    public void onGameMGCommonGameASR(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameASR mgCommonGameASR) {
        // Stores the flag, then answers the handle itself with handleSuccess. This message is not
        // passed to GameCallbacks.
        Intrinsics.checkNotNullParameter(handle, "handle");
        asrOpen.setValue( (mgCommonGameASR != null) && (mgCommonGameASR.isOpen)) ;
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onGameMGCommonGameAddAIPlayers(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameAddAIPlayers mGCommonGameAddAIPlayers) {
        GameCallbacks.onGameMGCommonGameAddAIPlayers(this, iSudFSMStateHandle, mGCommonGameAddAIPlayers);
    }

    @Override
    public void onGameMGCommonGameBgMusicState(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameBgMusicState mGCommonGameBgMusicState) {
        GameCallbacks.onGameMGCommonGameBgMusicState(this, iSudFSMStateHandle, mGCommonGameBgMusicState);
    }

    @Override
    public void onGameMGCommonGameCreateOrder(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameCreateOrder mgCommonGameCreateOrder) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        if(mgCommonGameCreateOrder != null)  {
            orderInfo.postValue(mgCommonGameCreateOrder);
        }

        GameCallbacks.onGameMGCommonGameCreateOrder(this, handle, mgCommonGameCreateOrder);
    }

    @Override
    public void onGameMGCommonGameDiscoAction(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameDiscoAction mGCommonGameDiscoAction) {
        GameCallbacks.onGameMGCommonGameDiscoAction(this, iSudFSMStateHandle, mGCommonGameDiscoAction);
    }

    @Override
    public void onGameMGCommonGameDiscoActionEnd(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameDiscoActionEnd mGCommonGameDiscoActionEnd) {
        GameCallbacks.onGameMGCommonGameDiscoActionEnd(this, iSudFSMStateHandle, mGCommonGameDiscoActionEnd);
    }

    @Override
    public void onGameMGCommonGameFps(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameFps mGCommonGameFps) {
        GameCallbacks.onGameMGCommonGameFps(this, iSudFSMStateHandle, mGCommonGameFps);
    }

    @Override
    public void onGameMGCommonGameGetScore(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameGetScore mgCommonGameGetScore) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        GameCallbacks.onGameMGCommonGameGetScore(this, handle, mgCommonGameGetScore);
        scoreSignal.setValue(null);
    }
    @Override
    public void onGameMGCommonGameIsAppChip(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameIsAppChip mGCommonGameIsAppChip) {
        GameCallbacks.onGameMGCommonGameIsAppChip(this, iSudFSMStateHandle, mGCommonGameIsAppChip);
    }

    @Override
    public void onGameMGCommonGameMoneyNotEnough(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameMoneyNotEnough mGCommonGameMoneyNotEnough) {
        GameCallbacks.onGameMGCommonGameMoneyNotEnough(this, iSudFSMStateHandle, mGCommonGameMoneyNotEnough);
    }

    @Override
    public void onGameMGCommonGameNetworkState(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameNetworkState mGCommonGameNetworkState) {
        GameCallbacks.onGameMGCommonGameNetworkState(this, iSudFSMStateHandle, mGCommonGameNetworkState);
    }

    @Override
    public void onGameMGCommonGameOverTip(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameOverTip mGCommonGameOverTip) {
        GameCallbacks.onGameMGCommonGameOverTip(this, iSudFSMStateHandle, mGCommonGameOverTip);
    }

    @Override
    public void onGameMGCommonGamePlayerColor(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGamePlayerColor mGCommonGamePlayerColor) {
        GameCallbacks.onGameMGCommonGamePlayerColor(this, iSudFSMStateHandle, mGCommonGamePlayerColor);
    }

    @Override
    public void onGameMGCommonGamePlayerIconPosition(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGamePlayerIconPosition mGCommonGamePlayerIconPosition) {
        GameCallbacks.onGameMGCommonGamePlayerIconPosition(this, iSudFSMStateHandle, mGCommonGamePlayerIconPosition);
    }

    @Override
    public void onGameMGCommonGamePrepareFinish(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGamePrepareFinish mGCommonGamePrepareFinish) {
        GameCallbacks.onGameMGCommonGamePrepareFinish(this, iSudFSMStateHandle, mGCommonGamePrepareFinish);
    }

    @Override
    public void onGameMGCommonGameRule(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameRule mGCommonGameRule) {
        GameCallbacks.onGameMGCommonGameRule(this, iSudFSMStateHandle, mGCommonGameRule);
    }

    @Override
    public void onGameMGCommonGameSetScore(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSetScore mgCommonGameSetScore) {
        Intrinsics.checkNotNullParameter(handle, "handle");

        if(mgCommonGameSetScore != null){
            setScoreInfo.postValue(mgCommonGameSetScore);
        }
        GameCallbacks.onGameMGCommonGameSetScore(this, handle, mgCommonGameSetScore);

    }

    @Override
    public void onGameMGCommonGameSettings(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameSettings mGCommonGameSettings) {
        GameCallbacks.onGameMGCommonGameSettings(this, iSudFSMStateHandle, mGCommonGameSettings);
    }


    @Override
    public void onGameMGCommonGameSettle(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettle mgCommonGameSettle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        GameCallbacks.onGameMGCommonGameSettle(this, handle, mgCommonGameSettle);
        Logger2.log(StringFormat.format("onGameMGCommonGameSettle:", mgCommonGameSettle != null
                ? util.JsonUtils.toJson(mgCommonGameSettle): null));
        if(mgCommonGameSettle != null){
            settleInfo.postValue(mgCommonGameSettle);
        }
    }

    @Override
    public void onGameMGCommonGameSound(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameSound mGCommonGameSound) {
        GameCallbacks.onGameMGCommonGameSound(this, iSudFSMStateHandle, mGCommonGameSound);
    }

    @Override
    public void onGameMGCommonGameSoundList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameSoundList mGCommonGameSoundList) {
        GameCallbacks.onGameMGCommonGameSoundList(this, iSudFSMStateHandle, mGCommonGameSoundList);
    }

    @Override
    public void onGameMGCommonGameSoundState(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameSoundState mGCommonGameSoundState) {
        GameCallbacks.onGameMGCommonGameSoundState(this, iSudFSMStateHandle, mGCommonGameSoundState);
    }

    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState model) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(model, "model");
        gameStateLive.setValue( model.gameState) ;
        updateCaptainFlag();
        if (model.gameState == 1) {
            gameReadyState.setValue(Boolean.TRUE);
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onGameMGCommonGameUiCustomConfig(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameUiCustomConfig mGCommonGameUiCustomConfig) {
        GameCallbacks.onGameMGCommonGameUiCustomConfig(this, iSudFSMStateHandle, mGCommonGameUiCustomConfig);
    }

    @Override
    public void onGameMGCommonHideGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonHideGameScene mGCommonHideGameScene) {
        GameCallbacks.onGameMGCommonHideGameScene(this, iSudFSMStateHandle, mGCommonHideGameScene);
    }

    @Override
    public void onGameMGCommonKeyWordToHit(ISudFSMStateHandle handle, SudMGPMGState.MGCommonKeyWordToHit mgCommonKeyWordToHit) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Logger2.log(StringFormat.format("onGameMGCommonKeyWordToHit:", mgCommonKeyWordToHit != null
                ? util.JsonUtils.toJson(mgCommonKeyWordToHit)
                : null));
        if (mgCommonKeyWordToHit != null) {
            keyWordHit.postValue( mgCommonKeyWordToHit) ;
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onGameMGCommonPlayerRoleId(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonPlayerRoleId mGCommonPlayerRoleId) {
        GameCallbacks.onGameMGCommonPlayerRoleId(this, iSudFSMStateHandle, mGCommonPlayerRoleId);
    }

    @Override
    public void onGameMGCommonPublicMessage(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonPublicMessage mGCommonPublicMessage) {
        GameCallbacks.onGameMGCommonPublicMessage(this, iSudFSMStateHandle, mGCommonPublicMessage);
    }

    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn mGCommonSelfClickCancelJoinBtn) {
        GameCallbacks.onGameMGCommonSelfClickCancelJoinBtn(this, iSudFSMStateHandle, mGCommonSelfClickCancelJoinBtn);
    }

    @Override
    public void onGameMGCommonSelfClickCancelReadyBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickCancelReadyBtn mGCommonSelfClickCancelReadyBtn) {
        GameCallbacks.onGameMGCommonSelfClickCancelReadyBtn(this, iSudFSMStateHandle, mGCommonSelfClickCancelReadyBtn);
    }

    @Override
    public void onGameMGCommonSelfClickExitGameBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickExitGameBtn mGCommonSelfClickExitGameBtn) {
        GameCallbacks.onGameMGCommonSelfClickExitGameBtn(this, iSudFSMStateHandle, mGCommonSelfClickExitGameBtn);
    }

    @Override
    public void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn mGCommonSelfClickGameSettleAgainBtn) {
        GameCallbacks.onGameMGCommonSelfClickGameSettleAgainBtn(this, iSudFSMStateHandle, mGCommonSelfClickGameSettleAgainBtn);
    }

    @Override
    public void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn mgCommonSelfClickGameSettleCloseBtn) {
        Function0<Unit> callback = onSettleCloseCallback;
        if (callback != null) {
            callback.invoke();
        }
        GameCallbacks.onGameMGCommonSelfClickGameSettleCloseBtn(this, iSudFSMStateHandle, mgCommonSelfClickGameSettleCloseBtn);
    }

    @Override
    public void onGameMGCommonSelfClickGood(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickGood mGCommonSelfClickGood) {
        GameCallbacks.onGameMGCommonSelfClickGood(this, iSudFSMStateHandle, mGCommonSelfClickGood);
    }

    @Override
    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickJoinBtn mGCommonSelfClickJoinBtn) {
        GameCallbacks.onGameMGCommonSelfClickJoinBtn(this, iSudFSMStateHandle, mGCommonSelfClickJoinBtn);
    }

    @Override
    public void onGameMGCommonSelfClickPoop(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickPoop mGCommonSelfClickPoop) {
        GameCallbacks.onGameMGCommonSelfClickPoop(this, iSudFSMStateHandle, mGCommonSelfClickPoop);
    }

    @Override
    public void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickReadyBtn mGCommonSelfClickReadyBtn) {
        GameCallbacks.onGameMGCommonSelfClickReadyBtn(this, iSudFSMStateHandle, mGCommonSelfClickReadyBtn);
    }

    @Override
    public void onGameMGCommonSelfClickShareBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickShareBtn mGCommonSelfClickShareBtn) {
        GameCallbacks.onGameMGCommonSelfClickShareBtn(this, iSudFSMStateHandle, mGCommonSelfClickShareBtn);
    }

    @Override
    public void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSelfClickStartBtn mGCommonSelfClickStartBtn) {
        GameCallbacks.onGameMGCommonSelfClickStartBtn(this, iSudFSMStateHandle, mGCommonSelfClickStartBtn);
    }

    @Override
    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfHeadphone mgCommonSelfHeadphone) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        headphoneOn.setValue( (mgCommonSelfHeadphone != null) && (mgCommonSelfHeadphone.isOn)) ;
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfMicrophone mgCommonSelfMicrophone) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        microphoneOn.setValue( (mgCommonSelfMicrophone != null) && (mgCommonSelfMicrophone.isOn));
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onGameMGCommonSetClickRect(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonSetClickRect mGCommonSetClickRect) {
        GameCallbacks.onGameMGCommonSetClickRect(this, iSudFSMStateHandle, mGCommonSetClickRect);
    }

    @Override
    public void onGameMGCommonShowGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonShowGameScene mGCommonShowGameScene) {
        GameCallbacks.onGameMGCommonShowGameScene(this, iSudFSMStateHandle, mGCommonShowGameScene);
    }

    @Override
    public void onGameMGCommonUsersInfo(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonUsersInfo mGCommonUsersInfo) {
        GameCallbacks.onGameMGCommonUsersInfo(this, iSudFSMStateHandle, mGCommonUsersInfo);
    }

    @Override
    public void onGameMGCommonWorstTeammate(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonWorstTeammate mGCommonWorstTeammate) {
        GameCallbacks.onGameMGCommonWorstTeammate(this, iSudFSMStateHandle, mGCommonWorstTeammate);
    }

    @Override
    public void onGameMGCustomRocketBuyComponent(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketBuyComponent mGCustomRocketBuyComponent) {
        GameCallbacks.onGameMGCustomRocketBuyComponent(this, iSudFSMStateHandle, mGCustomRocketBuyComponent);
    }

    @Override
    public void onGameMGCustomRocketClickLockComponent(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketClickLockComponent mGCustomRocketClickLockComponent) {
        GameCallbacks.onGameMGCustomRocketClickLockComponent(this, iSudFSMStateHandle, mGCustomRocketClickLockComponent);
    }

    @Override
    public void onGameMGCustomRocketComponentList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketComponentList mGCustomRocketComponentList) {
        GameCallbacks.onGameMGCustomRocketComponentList(this, iSudFSMStateHandle, mGCustomRocketComponentList);
    }

    @Override
    public void onGameMGCustomRocketConfig(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketConfig mGCustomRocketConfig) {
        GameCallbacks.onGameMGCustomRocketConfig(this, iSudFSMStateHandle, mGCustomRocketConfig);
    }

    @Override
    public void onGameMGCustomRocketCreateModel(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketCreateModel mGCustomRocketCreateModel) {
        GameCallbacks.onGameMGCustomRocketCreateModel(this, iSudFSMStateHandle, mGCustomRocketCreateModel);
    }

    @Override
    public void onGameMGCustomRocketDynamicFirePrice(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketDynamicFirePrice mGCustomRocketDynamicFirePrice) {
        GameCallbacks.onGameMGCustomRocketDynamicFirePrice(this, iSudFSMStateHandle, mGCustomRocketDynamicFirePrice);
    }

    @Override
    public void onGameMGCustomRocketFireModel(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketFireModel mGCustomRocketFireModel) {
        GameCallbacks.onGameMGCustomRocketFireModel(this, iSudFSMStateHandle, mGCustomRocketFireModel);
    }

    @Override
    public void onGameMGCustomRocketFlyClick(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketFlyClick mGCustomRocketFlyClick) {
        GameCallbacks.onGameMGCustomRocketFlyClick(this, iSudFSMStateHandle, mGCustomRocketFlyClick);
    }

    @Override
    public void onGameMGCustomRocketFlyEnd(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketFlyEnd mGCustomRocketFlyEnd) {
        GameCallbacks.onGameMGCustomRocketFlyEnd(this, iSudFSMStateHandle, mGCustomRocketFlyEnd);
    }

    @Override
    public void onGameMGCustomRocketHideGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketHideGameScene mGCustomRocketHideGameScene) {
        GameCallbacks.onGameMGCustomRocketHideGameScene(this, iSudFSMStateHandle, mGCustomRocketHideGameScene);
    }

    @Override
    public void onGameMGCustomRocketModelList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketModelList mGCustomRocketModelList) {
        GameCallbacks.onGameMGCustomRocketModelList(this, iSudFSMStateHandle, mGCustomRocketModelList);
    }

    @Override
    public void onGameMGCustomRocketOrderRecordList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketOrderRecordList mGCustomRocketOrderRecordList) {
        GameCallbacks.onGameMGCustomRocketOrderRecordList(this, iSudFSMStateHandle, mGCustomRocketOrderRecordList);
    }

    @Override
    public void onGameMGCustomRocketPlayEffectFinish(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketPlayEffectFinish mGCustomRocketPlayEffectFinish) {
        GameCallbacks.onGameMGCustomRocketPlayEffectFinish(this, iSudFSMStateHandle, mGCustomRocketPlayEffectFinish);
    }

    @Override
    public void onGameMGCustomRocketPlayEffectStart(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketPlayEffectStart mGCustomRocketPlayEffectStart) {
        GameCallbacks.onGameMGCustomRocketPlayEffectStart(this, iSudFSMStateHandle, mGCustomRocketPlayEffectStart);
    }

    @Override
    public void onGameMGCustomRocketPrepareFinish(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketPrepareFinish mGCustomRocketPrepareFinish) {
        GameCallbacks.onGameMGCustomRocketPrepareFinish(this, iSudFSMStateHandle, mGCustomRocketPrepareFinish);
    }

    @Override
    public void onGameMGCustomRocketReplaceComponent(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketReplaceComponent mGCustomRocketReplaceComponent) {
        GameCallbacks.onGameMGCustomRocketReplaceComponent(this, iSudFSMStateHandle, mGCustomRocketReplaceComponent);
    }

    @Override
    public void onGameMGCustomRocketRoomRecordList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketRoomRecordList mGCustomRocketRoomRecordList) {
        GameCallbacks.onGameMGCustomRocketRoomRecordList(this, iSudFSMStateHandle, mGCustomRocketRoomRecordList);
    }

    @Override
    public void onGameMGCustomRocketSaveSignColor(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketSaveSignColor mGCustomRocketSaveSignColor) {
        GameCallbacks.onGameMGCustomRocketSaveSignColor(this, iSudFSMStateHandle, mGCustomRocketSaveSignColor);
    }

    @Override
    public void onGameMGCustomRocketSetClickRect(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketSetClickRect mGCustomRocketSetClickRect) {
        GameCallbacks.onGameMGCustomRocketSetClickRect(this, iSudFSMStateHandle, mGCustomRocketSetClickRect);
    }

    @Override
    public void onGameMGCustomRocketSetDefaultModel(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketSetDefaultModel mGCustomRocketSetDefaultModel) {
        GameCallbacks.onGameMGCustomRocketSetDefaultModel(this, iSudFSMStateHandle, mGCustomRocketSetDefaultModel);
    }

    @Override
    public void onGameMGCustomRocketShowGameScene(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketShowGameScene mGCustomRocketShowGameScene) {
        GameCallbacks.onGameMGCustomRocketShowGameScene(this, iSudFSMStateHandle, mGCustomRocketShowGameScene);
    }

    @Override
    public void onGameMGCustomRocketUploadModelIcon(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketUploadModelIcon mGCustomRocketUploadModelIcon) {
        GameCallbacks.onGameMGCustomRocketUploadModelIcon(this, iSudFSMStateHandle, mGCustomRocketUploadModelIcon);
    }

    @Override
    public void onGameMGCustomRocketUserInfo(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketUserInfo mGCustomRocketUserInfo) {
        GameCallbacks.onGameMGCustomRocketUserInfo(this, iSudFSMStateHandle, mGCustomRocketUserInfo);
    }

    @Override
    public void onGameMGCustomRocketUserRecordList(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketUserRecordList mGCustomRocketUserRecordList) {
        GameCallbacks.onGameMGCustomRocketUserRecordList(this, iSudFSMStateHandle, mGCustomRocketUserRecordList);
    }

    @Override
    public void onGameMGCustomRocketVerifySign(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCustomRocketVerifySign mGCustomRocketVerifySign) {
        GameCallbacks.onGameMGCustomRocketVerifySign(this, iSudFSMStateHandle, mGCustomRocketVerifySign);
    }

    @Override
    public void onGameStarted() {
        if(gameIndex >= 0) {
            gameStartSignal.postValue(null);
        }
        gameRunning.setValue(Boolean.TRUE);
        gameStartedFlag.setValue(Boolean.TRUE);
    }

    @Override
    public boolean onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(dataJson, "dataJson");
        Logger2.log(StringBuilderUtils.concat(new StringBuilder(
                "onGameStateChange state:"), state, "|dataJson:", dataJson));
        return GameCallbacks.onGameStateChange(this, handle, state, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle iSudFSMStateHandle, String dataJson) {
        Intrinsics.checkNotNullParameter(iSudFSMStateHandle, "handle");
        Intrinsics.checkNotNullParameter(dataJson, "dataJson");
        if(!this.isCompactLayout) {
            // Non-compact branch: the SDK's lobby players, join, ready, start and share buttons,
            // rules, background, settings, help, logo, version, ping and level are hidden, and
            // lobby_players is also marked custom.
            GameConfigModel config = this.gameConfig;
            config.ui.lobby_players.hide = true;
            config.ui.lobby_players.custom = true;
            config.ui.ready_btn.hide = true;
            config.ui.cancel_ready_btn.hide = true;
            config.ui.cancel_join_btn.hide = true;
            config.ui.join_btn.hide = true;
            config.ui.start_btn.hide = true;
            config.ui.share_btn.hide = true;
            config.ui.lobby_rule.hide = true;
            config.ui.game_bg.hide = true;
            config.ui.lobby_game_setting.hide = true;
            config.ui.game_setting_btn.hide = true;
            config.ui.game_selected_tips.hide = true;
            config.ui.game_help_btn.hide = true;
            config.ui.game_table_image.hide = true;
            config.ui.logo.hide = true;
            config.ui.version.hide = true;
            config.ui.ping.hide = true;
            config.ui.level.hide = true;
            config.ui.umo_icon.hide = true;
            // The settlement close button stays visible and is marked custom. Its click arrives in
            // onGameMGCommonSelfClickGameSettleCloseBtn.
            config.ui.game_settle_close_btn.custom = true;
            config.ui.game_settle_close_btn.hide = false;
            // The settle-again button is hidden, so onGameMGCommonSelfClickGameSettleAgainBtn
            // would be called only if an earlier config showed it.
            config.ui.game_settle_again_btn.hide = true;
        }
        else {
            GameConfigModel config2 = this.gameConfig;
            // Compact branch: only the info items and the lobby and game help and settings buttons
            // are hidden. The rest keep their values, including any set by an earlier non-compact
            // call.
            config2.ui.ping.hide = true;
            config2.ui.level.hide = true;
            config2.ui.version.hide = true;
            config2.ui.lobby_help_btn.hide = true;
            config2.ui.lobby_setting_btn.hide = true;
            config2.ui.game_setting_btn.hide = true;
            config2.ui.game_help_btn.hide = true;

            // For this one id, the game background is hidden in the compact layout too.
            if (currentGameId == 1704460412809043970L) {
                config2.ui.game_bg.hide = true;
            }

        }
        // Serialises the whole shared config, including flags set by earlier calls.
        String json =  JsonUtils.toJson(gameConfig);
        iSudFSMStateHandle.success(json);

    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle iSudFSMStateHandle, String str) {
        Intrinsics.checkNotNullParameter(iSudFSMStateHandle, "handle");
        Intrinsics.checkNotNullParameter(str, "dataJson");
        // With no gameView, this method sends no answer.
        final View mGameView = gameView;
        if(mGameView != null) {
            int measuredWidth = mGameView.getMeasuredWidth();
            int measuredHeight = mGameView.getMeasuredHeight();
            // A view that has not been laid out yet measures 0. In that case the answer waits for
            // a global layout pass through the listener, which is given the view, this manager and
            // the handle.
            if(measuredWidth > 0 && measuredHeight > 0) {
                sendGameViewInfo(iSudFSMStateHandle, measuredWidth, measuredHeight);
            } else {
                mGameView.getViewTreeObserver().addOnGlobalLayoutListener(new KtvPanelFragment(
                        mGameView, this, iSudFSMStateHandle, 1));
            }
        }
    }

    @Override
    public void onPlayerMGCommonGameCountdownTime(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonGameCountdownTime mGCommonGameCountdownTime) {
        GameCallbacks.onPlayerMGCommonGameCountdownTime(this, iSudFSMStateHandle, str, mGCommonGameCountdownTime);
    }

    @Override
    public void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerCaptain mgCommonPlayerCaptain) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(userId, "userId");
        if(mgCommonPlayerCaptain != null) {
            captainInfo.postValue( mgCommonPlayerCaptain);
            playerChangedSignal.setValue(null);
            updateCaptainFlag();
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonPlayerChangeSeat mGCommonPlayerChangeSeat) {
        GameCallbacks.onPlayerMGCommonPlayerChangeSeat(this, iSudFSMStateHandle, str, mGCommonPlayerChangeSeat);
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn mgCommonPlayerIn) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(userId, "userId");
        if(mgCommonPlayerIn != null) {
            LoginUserBean loginUser = this.currentUser;
            // Throws when no user was logged in at construction.
            Intrinsics.checkNotNull(loginUser);
            if(Intrinsics.areEqual(String.valueOf(loginUser.getId()), userId) && (mgCommonPlayerIn.isIn)) {
                selfInSignal.setValue(null);
            }

            playerChangedSignal.setValue(null);
            playerInSignal.setValue(null);
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onPlayerMGCommonPlayerOnline(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonPlayerOnline mGCommonPlayerOnline) {
        GameCallbacks.onPlayerMGCommonPlayerOnline(this, iSudFSMStateHandle, str, mGCommonPlayerOnline);
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerPlaying mgCommonPlayerPlaying) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(userId, "userId");
        if(mgCommonPlayerPlaying != null)  {
            playerChangedSignal.setValue(null);
            LoginUserBean loginUser = this.currentUser;
            Intrinsics.checkNotNull(loginUser);
            Intrinsics.areEqual(String.valueOf(loginUser.getId()), userId) ;
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerReady mgCommonPlayerReady) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(userId, "userId");
        if(mgCommonPlayerReady != null)  {
            playerChangedSignal.setValue(null);
            LoginUserBean loginUser = this.currentUser;
            Intrinsics.checkNotNull(loginUser);
            Intrinsics.areEqual(String.valueOf(loginUser.getId()), userId) ;
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }


    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonSelfClickGamePlayerIcon model) {
        if(model != null) {
            Function1<? super String, Unit> callback = onPlayerIconClickCallback;
            if (callback != null) {

                String uid = model.uid;
                // Throws if the message has no uid.
                Intrinsics.checkNotNullExpressionValue(uid, "uid");
                callback.invoke(uid);
            }
        }
        GameCallbacks.onPlayerMGCommonSelfClickGamePlayerIcon(this, iSudFSMStateHandle, str, model);
    }

    @Override
    public void onPlayerMGCommonSelfDieStatus(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonSelfDieStatus mGCommonSelfDieStatus) {
        GameCallbacks.onPlayerMGCommonSelfDieStatus(this, iSudFSMStateHandle, str, mGCommonSelfDieStatus);
    }

    @Override
    public void onPlayerMGCommonSelfObStatus(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonSelfObStatus mGCommonSelfObStatus) {
        GameCallbacks.onPlayerMGCommonSelfObStatus(this, iSudFSMStateHandle, str, mGCommonSelfObStatus);
    }

    @Override
    public void onPlayerMGCommonSelfSelectStatus(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonSelfSelectStatus mGCommonSelfSelectStatus) {
        GameCallbacks.onPlayerMGCommonSelfSelectStatus(this, iSudFSMStateHandle, str, mGCommonSelfSelectStatus);
    }

    @Override
    public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGCommonSelfTurnStatus mGCommonSelfTurnStatus) {
        GameCallbacks.onPlayerMGCommonSelfTurnStatus(this, iSudFSMStateHandle, str, mGCommonSelfTurnStatus);
    }

    @Override
    public void onPlayerMGDGErroranswer(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGDGErroranswer mGDGErroranswer) {
        GameCallbacks.onPlayerMGDGErroranswer(this, iSudFSMStateHandle, str, mGDGErroranswer);
    }

    @Override
    public void onPlayerMGDGPainting(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGDGPainting mGDGPainting) {
        GameCallbacks.onPlayerMGDGPainting(this, iSudFSMStateHandle, str, mGDGPainting);
    }

    @Override
    public void onPlayerMGDGScore(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGDGScore mGDGScore) {
        GameCallbacks.onPlayerMGDGScore(this, iSudFSMStateHandle, str, mGDGScore);
    }

    @Override
    public void onPlayerMGDGSelecting(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGDGSelecting mGDGSelecting)
    {
        if(mGDGSelecting != null) {
            dgSelecting.postValue( mGDGSelecting);
        }
        GameCallbacks.onPlayerMGDGSelecting(this, iSudFSMStateHandle, str, mGDGSelecting);
    }

    @Override
    public void onPlayerMGDGTotalscore(ISudFSMStateHandle iSudFSMStateHandle, String str, SudMGPMGState.MGDGTotalscore mGDGTotalscore)
    {
        GameCallbacks.onPlayerMGDGTotalscore(this, iSudFSMStateHandle, str, mGDGTotalscore);
    }

    @Override
    public boolean onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(dataJson, "dataJson");

        StringBuilder sb = new StringBuilder("onPlayerStateChange userId:");
        AppendHelper.append(sb, userId, "|state:", state, "|dataJson:");
        sb.append(dataJson);
        Logger2.log(sb.toString());
        return GameCallbacks.onPlayerStateChange(this, handle, userId, state, dataJson);
    }
}
