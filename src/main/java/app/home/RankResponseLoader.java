/*
 * Coroutine body that merges up to three ranking responses into one list for the fragment's first
 * banner. Each response that is present and has data is tagged type 1, 2 or 3 in argument order.
 * Its rank list is passed through take with a count of 3, and the bean is then appended. The
 * merged list is handed to a background job. When at least one response was given, the banner also
 * gets the list, and its root is shown or hidden by whether the list is empty.
 */
package app.home;

import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RanksBean;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.RankBannerFetcher;
import app.core.AppServiceLocator;
import util.JsonUtils;

import java.util.ArrayList;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RankResponseLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResponse responseOne;
    public final ApiResponse responseTwo;
    public final ApiResponse responseThree;
    public final HotTabFragment fragment;

    public RankResponseLoader(ApiResponse apiResponse, ApiResponse apiResponse2, ApiResponse apiResponse3, HotTabFragment hotTabFragment, Continuation continuation) {
        super(2, continuation);
        this.responseOne = apiResponse;
        this.responseTwo = apiResponse2;
        this.responseThree = apiResponse3;
        this.fragment = hotTabFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RankResponseLoader(responseOne, responseTwo, responseThree, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RankResponseLoader loader = (RankResponseLoader) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Order in this list follows argument order, so a missing response moves later pages
        // forward. For example, if only the second and third are present, the list holds a type 2
        // page and then a type 3 page.
        ArrayList arrayList = new ArrayList();
        ApiResponse apiResponse = responseOne;
        if (apiResponse != null) {
            RanksBean ranksBean = (RanksBean) apiResponse.getData();
            if (ranksBean != null) {
                // The type and the trimmed list are written onto the response's own bean, so every
                // holder of this list sees the changed object.
                ranksBean.setType(1);
                ArrayList<RanksBean.RankUser> rankList = ranksBean.getRank_list();
                
                // A null rank list stays null and is not passed to take. Otherwise the bean's list
                // is replaced by what take returns for a count of 3.
                ranksBean.setRank_list(rankList != null ? JsonUtils.take(3, rankList) : null);
                arrayList.add(ranksBean);
            }
        }
        ApiResponse apiResponse2 = responseTwo;
        if (apiResponse2 != null) {
            RanksBean ranksBean2 = (RanksBean) apiResponse2.getData();
            if (ranksBean2 != null) {
                ranksBean2.setType(2);
                ArrayList<RanksBean.RankUser> rankList2 = ranksBean2.getRank_list();
                
                ranksBean2.setRank_list(rankList2 != null ? JsonUtils.take(3, rankList2) : null);
                arrayList.add(ranksBean2);
            }
        }
        ApiResponse apiResponse3 = responseThree;
        if (apiResponse3 != null) {
            RanksBean ranksBean3 = (RanksBean) apiResponse3.getData();
            if (ranksBean3 != null) {
                ranksBean3.setType(3);
                ArrayList<RanksBean.RankUser> rankList3 = ranksBean3.getRank_list();
                
                ranksBean3.setRank_list(rankList3 != null ? JsonUtils.take(3, rankList3) : null);
                arrayList.add(ranksBean3);
            }
        }
        String str = ChatSession.currentGroupId;
        ChatSession appDataCache = AppServiceLocator.getAppDataCache();
        appDataCache.getClass();
        CoroutineScope coroutineContextHolder = AsyncExecutor.scope;
        
        // The same list object goes to RankBannerFetcher on AsyncExecutor's scope, launched before
        // the banner update. This happens even when all three responses are null, in which case
        // the list is empty.
        CoroutineLauncher.launch(3, null, new RankBannerFetcher(appDataCache, arrayList, null), coroutineContextHolder);
        
        // With all three responses null, the banner keeps its old data and visibility. A response
        // whose data is null still counts here, so the banner can be given an empty list and
        // hidden.
        if (responseOne != null || responseTwo != null || responseThree != null) {
            HotTabFragment hotTabFragment = fragment;
            hotTabFragment.getFirstBinding().banner.setDatas(arrayList);
            View root = hotTabFragment.getFirstBinding().root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(arrayList.isEmpty() ? 8 : 0);
        }
        return Unit.INSTANCE;
    }
}
