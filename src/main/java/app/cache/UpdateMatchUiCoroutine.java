/*
 * Suspend lambda that applies the fragment's current GameMatchBean to the home UI in one pass. It
 * sets the event banner data and its visibility, shows the music header, then fills the game
 * adapter. The match is read again after showMusicHeader, so the game list comes from whatever
 * getGameMatch returns at that point. A null match or null list skips only its own step and leaves
 * that part of the UI as it was.
 */
package app.cache;

import android.view.View;

import com.prilevio.common.net.bean.EventBean;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GameMatchBean;

import util.JsonUtils;
import app.ui.holder.TabFragment;
import app.ui.binding.HomeBinding2;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateMatchUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public UpdateMatchUiCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateMatchUiCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMatchUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        GameMatchBean match = homeFragment.getGameMatch();
        if (match != null) {
            ArrayList<EventBean> game_banner = match.getGame_banner();
            if (game_banner != null) {
                // Banner data is replaced before visibility is decided, so an empty list is still
                // handed to the banner.
                homeFragment.getHeaderBinding().banner.setDatas(game_banner);
                View banner = homeFragment.getHeaderBinding().banner;
                Intrinsics.checkNotNullExpressionValue(banner, "banner");
                // Show the banner when there are events, otherwise the divider line
                banner.setVisibility(!game_banner.isEmpty() ? 0 : 8);
                // The divider is the inverse of the banner, where 0 is VISIBLE and 8 is GONE, so
                // exactly one of the two is shown.
                View ivLine = ((HomeBinding2) homeFragment.getBinding()).ivLine;
                Intrinsics.checkNotNullExpressionValue(ivLine, "ivLine");
                ivLine.setVisibility(game_banner.isEmpty() ? 0 : 8);
            }
        }
        // Runs whether or not a match or banner list was present.
        homeFragment.showMusicHeader();
        GameMatchBean latestMatch = homeFragment.getGameMatch();
        if (latestMatch != null) {
            ArrayList<GameBean> game_list = latestMatch.getGame_list();
            if (game_list != null) {
                // Passes a limit of 3 along with the full list, and the result replaces the
                // adapter's list.
                ArrayList gameList = JsonUtils.take(3, game_list);
                ((TabFragment) homeFragment.adapterLazy.getValue()).setList(gameList);
            }
        }
        return Unit.INSTANCE;
    }
}
