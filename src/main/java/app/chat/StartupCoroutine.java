/*
 * Coroutine body that runs the session's startup loads in order: friends, tribes, the tribe, gift
 * and second-page resets, then the logged-in-only VIP list, the game list, a logged-in-only
 * game-match fetch and an animation prefetch. It has no suspension point, so invoke runs
 * invokeSuspend directly and returns Unit. create gives each launch a fresh instance bound to the
 * same session.
 */
package app.chat;

import anim.player.AnimPlayer;
import app.api.GameApi;
import app.api.UserApi;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession manager;

    public StartupCoroutine(ChatSession manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine coroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before any work runs.
        ResultKt.throwOnFailure(obj);
        ChatSession appDataCache = this.manager;
        appDataCache.loadFriendList();
        appDataCache.loadMyTribes();
        appDataCache.resetAndReloadTribes();
        appDataCache.resetAndReloadGifts();
        appDataCache.resetAndReloadPageTwo();
        Lazy lazyInstance = LoginManager.lazyInstance;
        LoginManager.getInstance().getClass();
        // VIP paging restarts at page 1 with an emptied third gift list only for a logged-in user,
        // so a guest never requests it.
        if (LoginManager.isLoggedIn()) {
            appDataCache.vipPage = 1;
            appDataCache.giftsPageThree.clear();
            appDataCache.loadListPage();
        }
        appDataCache.loadGameList();
        LoginManager.getInstance().getClass();
        if (LoginManager.isLoggedIn()) {
            // The game-match result is handled by DataLoadTask with code 13, and only when logged
            // in.
            UserApi.INSTANCE.executeAsync(GameApi.instance.fetchGameMatch(), new DataLoadTask(appDataCache, 13));
        }
        AnimPlayer animPlayer = AnimPlayer.INSTANCE;
        String groupId = ChatSession.currentGroupId;
        // The prefetch runs whether or not the user is logged in.
        AnimPlayer.prefetch("https://media.example/gift/box.mp4");
        return Unit.INSTANCE;
    }
}
