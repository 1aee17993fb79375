/*
 * Groups many unrelated one-argument callbacks in one Kotlin Function1, with a caseId fixed at
 * construction choosing the branch that invoke runs. Most branches take a Throwable and report it.
 * Others launch the wallet from a clicked view, preload animation files listed by a server
 * response, format a map entry as key=value, run a gift command's start hook or log a join
 * failure. Some branches fill in a ResponseCallbacks: case 24 chains into case 25 by installing a
 * new instance as its success handler, and the default branch installs UiEventHandler callbacks
 * the same way.
 */
package app.tribe;

import android.app.Application;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilevio.app.ui.SplashActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.MyRoomBean;
import com.prilevio.common.net.bean.PreloadInfoBean;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.UserIconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import anim.player.AnimPlayer;
import app.room.game.UiEventHandler;
import topic.bus.EventBus2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;
import util.JsonUtils;
import util.Logger2;
import util.ResourceUtils;
import wallet.WalletLauncher;
import util.ErrorToast;

// Shared small callbacks (error reporting, preloading, room checks); caseId selects which one runs.
public final class MiscCallbacks implements Function1 {
    /**
     * 0 to 28 have their own branches. Any other value, including a negative one, runs the default
     * branch, which expects a ResponseCallbacks.
     */
    public final int caseId;

    public MiscCallbacks(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // This shared value is what most branches return. Cases 20 and 21 return other values
        // instead.
        Unit unit = Unit.INSTANCE;

        // Most cases report a Throwable through ErrorToast.show. Case 2 only checks for null and drops the
        // error, and cases 18 and 28 are identical wallet launchers.
        switch (this.caseId) {
            case 0:
                Throwable throwable0 = (Throwable) obj;
                // checkNotNullParameter throws a NullPointerException at once on a null argument,
                // so a null Throwable never reaches ErrorToast.show. The same guard opens every
                // Throwable branch.
                Intrinsics.checkNotNullParameter(throwable0, "it");
                ErrorToast.show(throwable0);
                return unit;
            case 1:
                Throwable throwable1 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable1, "it");
                ErrorToast.show(throwable1);
                return unit;
            case 2:
                Throwable throwable2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable2, "it");
                return unit;
            case 3:
                Throwable throwable3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable3, "it");
                ErrorToast.show(throwable3);
                return unit;
            case 4:
                Throwable throwable4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable4, "it");
                ErrorToast.show(throwable4);
                return unit;
            case 5:
                Throwable throwable5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable5, "it");
                ErrorToast.show(throwable5);
                return unit;
            case 6:
                Throwable throwable6 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable6, "it");
                ErrorToast.show(throwable6);
                return unit;
            case 7:
                Throwable throwable7 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable7, "it");
                ErrorToast.show(throwable7);
                return unit;
            case 8:
                Throwable throwable8 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable8, "it");
                ErrorToast.show(throwable8);
                return unit;
            case 9:
                Throwable throwable9 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable9, "it");
                ErrorToast.show(throwable9);
                return unit;
            case 10:
                Throwable throwable10 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable10, "it");
                ErrorToast.show(throwable10);
                return unit;
            case 11:
                Throwable throwable11 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable11, "it");
                ErrorToast.show(throwable11);
                return unit;
            case 12:
                Throwable throwable12 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable12, "it");
                ErrorToast.show(throwable12);
                return unit;
            case 13:
                Throwable throwable13 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable13, "it");
                ErrorToast.show(throwable13);
                return unit;
            case 14:
                Throwable throwable14 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable14, "it");
                ErrorToast.show(throwable14);
                return unit;
            case 15:
                Throwable throwable15 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable15, "it");
                ErrorToast.show(throwable15);
                return unit;
            case 16:
                Throwable throwable16 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable16, "it");
                ErrorToast.show(throwable16);
                return unit;
            case 17:
                Throwable throwable17 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable17, "it");
                ErrorToast.show(throwable17);
                return unit;
            case 18:
                // The clicked view is only null-checked. The wallet is started with the
                // Application object rather than the view's context, so the call does not use the
                // screen the view belongs to.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Application application = ResourceUtils.getApp();
                // Throws if ResourceUtils.getApp returns null, so WalletLauncher.start never
                // receives null.
                Intrinsics.checkNotNullExpressionValue(application, "getApp(...)");
                WalletLauncher.start(application);
                return unit;
            case 19:
                ApiResponse apiResponse = (ApiResponse) obj;
                // The data list is serialized and logged, with 4 and the tag PreloadRes, before
                // any null check. A null response is therefore still logged, with null passed to
                // toJson.
                String json = JsonUtils.toJson(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                Logger2.log(4, "PreloadRes", json);
                if (apiResponse != null) {
                    // The data is cast to ArrayList both here and on the log line. Data of another
                    // type fails with a ClassCastException on the log line, before any preloading
                    // starts.
                    ArrayList arrayList = (ArrayList) apiResponse.getData();
                    if (arrayList != null) {
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            // Each element is cast to PreloadInfoBean. A list holding another type
                            // fails partway through the loop, after earlier entries have already
                            // been passed to a preloader.
                            PreloadInfoBean preloadInfoBean = (PreloadInfoBean) iterator.next();
                            // endsWith is case-sensitive and does not check for a dot. Example: a
                            // URL ending in a.svga, or even in asvga, goes to Glide, while one
                            // ending in A.SVGA matches neither test and is skipped.
                            String url = preloadInfoBean.getUrl();
                            // Each URL is tested for "svga" first and for "mp4" only if that
                            // fails, so an entry goes to at most one preloader; null URLs and
                            // entries matching neither test are skipped.
                            if (url != null && url.endsWith("svga")) {
                                String url2 = preloadInfoBean.getUrl();
                                // Downloads the SVGA file into Glide's disk cache ahead of use.
                                Glide.with(ResourceUtils.getApp()).asFile().diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .load(url2).preload();
                            } else {
                                String url3 = preloadInfoBean.getUrl();
                                if (url3 != null && url3.endsWith("mp4")) {
                                    // The URL reaches this call only after the mp4 check has
                                    // passed, so prefetch never receives a null URL from this
                                    // loop.
                                    AnimPlayer.prefetch(preloadInfoBean.getUrl());
                                }
                            }
                        }
                    }
                }
                return unit;
            case 20:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Built by string concatenation, so a null key or value appears as the text null.
                // Example: key a with value null gives a=null.
                return entry.getKey() + "=" + entry.getValue();
            case 21:
                return UserIconView.a(obj);
            case 22:
                RoomGiftCmd roomGiftCmd = (RoomGiftCmd) obj;
                Intrinsics.checkNotNullParameter(roomGiftCmd, "it");
                // The hook is optional, and when it is absent the command is ignored. When
                // present, it runs on the calling thread before invoke returns.
                Function0 onAnimStart = roomGiftCmd.getOnAnimStart();
                if (onAnimStart != null) {
                    onAnimStart.invoke();
                }
                return unit;
            case 23:
                IOException exception = (IOException) obj;
                Intrinsics.checkNotNullParameter(exception, "it");
                // The IOException is only logged, together with a fixed prefix. It is not rethrown
                // or shown to the user.
                Logger2.print("加入全服聊天室[10000]失败:" + exception);
                return unit;
            case 24:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Only onSuccess is set, so onError keeps whatever value the ResponseCallbacks
                // already had. A successful response is handled by case 25 of a new instance.
                responseCallbacks.onSuccess = new MiscCallbacks(25);
                return unit;
            case 25:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                if (apiResponse2 != null) {
                    // A null response or null data leaves SplashActivity.launchedFromShare
                    // untouched.
                    MyRoomBean myRoomBean = (MyRoomBean) apiResponse2.getData();
                    if (myRoomBean != null) {
                        Collection my_list = myRoomBean.getMy_list();
                        // The room list is checked first, and the favorite list only when the room
                        // list is null or empty. Example: an empty room list with two favorites
                        // sets the flag to true. When both lists are empty the flag keeps its
                        // previous value, because this branch never sets it to false.
                        if (my_list != null && !my_list.isEmpty()) {
                            SplashActivity.launchedFromShare = true;
                            Logger2.print("hasMyRoomOrHasLikeRoom:true");
                        } else {
                            Collection favorite_list = myRoomBean.getFavorite_list();
                            if (favorite_list != null && !favorite_list.isEmpty()) {
                                SplashActivity.launchedFromShare = true;
                                Logger2.print("hasMyRoomOrHasLikeRoom:true");
                            }
                        }
                    }
                }
                return unit;
            case 26:
                Throwable throwable26 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable26, "throwable");
                // Errors that are not ApiException post the no-network event; ApiException is
                // reported through ErrorToast.show instead.
                if (!(throwable26 instanceof ApiException)) {
                    EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                } else {
                    ErrorToast.show(throwable26);
                }
                return unit;
            case 27:
                Throwable throwable27 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable27, "it");
                ErrorToast.show(throwable27);
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Application application2 = ResourceUtils.getApp();
                Intrinsics.checkNotNullExpressionValue(application2, "getApp(...)");
                WalletLauncher.start(application2);
                return unit;
            default:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                // Reached only for caseId 29 and above or for negative values. It installs
                // UiEventHandler instances with caseIds 1 and 2 as the success and error handlers.
                responseCallbacks2.onSuccess = new UiEventHandler(1);
                responseCallbacks2.onError = new UiEventHandler(2);
                return unit;
        }
    }
}
