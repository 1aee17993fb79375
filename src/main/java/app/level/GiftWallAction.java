/*
 * Callbacks for a MineFragment, with kind choosing the job. Kind 0 wires a gift wall request's
 * success and error handlers to kinds 4 and 5, kind 1 shows a user's headgear and avatar, and
 * kinds 2 and 3 reload user info and the top banner. The success handler updates paging state
 * shared on the fragment (pageNum, gifts and giftWall). It calls loadGiftWall again until a page
 * comes back empty or pageNum reaches 20, then stores and caches the combined wall. Any kind
 * outside 0–4 is treated as a request error.
 */
package app.level;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.GiftWallBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;
import app.core.AppServiceLocator;
import app.chat.ChatSession;
import scope.AppScope;
import data.GiftWallSaveJob;
import app.ui.binding.ProfileScreenBinding;
import net.ellazo.ResponseCallbacks;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GiftWallAction implements Function1 {
    public final int kind;

    public final MineFragment presenter;


    public GiftWallAction(MineFragment presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ResponseCallbacks callbacks = (ResponseCallbacks) value;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                // Kind 5 has no case of its own and lands in the default branch, the error
                // handler.
                callbacks.onSuccess = new GiftWallAction(presenter, 4);
                callbacks.onError = new GiftWallAction(presenter, 5);
            } break;
            case 1: {
                UserBean u = (UserBean) value;
                Intrinsics.checkNotNullParameter(u, "u");
                UserHeaderView.loadHeadgear$default(((ProfileScreenBinding) presenter.getBinding()).header1, u.getHeadgear(), u.getAvatar(), false, null, 12);
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(value, "it");
                presenter.loadUserInfo();
            } break;
            case 3: {
                Intrinsics.checkNotNullParameter(value, "it");
                presenter.loadTopBanner();
            } break;
            case 4: {
                ApiResponse response = (ApiResponse) value;
                // Stamped on every response, including a null one and a page that leads to another
                // request.
                presenter.lastUpdateTime = System.currentTimeMillis();
                GiftWallBean data;
                Collection list;
                if (response != null && (data = (GiftWallBean) response.getData()) != null) {
                    list = data.getList();
                } else {
                    list = null;
                }
                AbstractCollection gifts = presenter.gifts;
                // Keep paging while pages come back non-empty, up to 20 pages
                if (list != null && !list.isEmpty() && presenter.pageNum < 20) {
                    if (response != null) {
                        GiftWallBean page = (GiftWallBean) response.getData();
                        if (page != null) {
                            ArrayList<GiftBean> pageGifts = page.getList();
                            if (pageGifts != null) {
                                gifts.addAll(pageGifts);
                                presenter.pageNum++;
                                presenter.loadGiftWall();
                            }
                        }
                    }
                } else {
                    GiftWallBean giftWall;
                    if (response != null) {
                        giftWall = (GiftWallBean) response.getData();
                    } else {
                        giftWall = null;
                    }
                    // Null when the response or its data is null; the cache save and refresh below
                    // still run with that null wall.
                    presenter.giftWall = giftWall;
                    if (giftWall != null) {
                        if (list != null) {
                            gifts.addAll(list);
                        }
                        // The wall's list is replaced by a new ArrayList holding every accumulated
                        // gift, not by gifts itself.
                        ArrayList<GiftBean> allGifts = new ArrayList<>();
                        CollectionsKt.toCollection(gifts, allGifts);
                        giftWall.setList(allGifts);
                    }
                    String s = ChatSession.currentGroupId;
                    ChatSession dataCache = AppServiceLocator.getDataCache();
                    LoginUserBean user = presenter.user;
                    Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
                    GiftWallBean savedWall = presenter.giftWall;
                    // The save is launched in AppScope rather than the fragment's lifecycle scope.
                    // userId is null when no user is loaded.
                    CoroutineLauncher.launch(3, null, new GiftWallSaveJob(dataCache, userId, savedWall, null), AppScope.INSTANCE);
                    presenter.refreshGiftWall();
                }
            } break;
            default: {
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(presenter);
                // Any error launches GiftWallLoader in the fragment's lifecycle scope, tying that
                // work to the fragment's lifecycle.
                CoroutineLauncher.launch(3, null, new GiftWallLoader(presenter, null), lifecycleCoroutineScope);
            } break;
        }
        return Unit.INSTANCE;
    }
}
