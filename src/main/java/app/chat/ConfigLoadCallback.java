/*
 * Runs one of several result or failure handlers for a ChatSession, picked by the type code given
 * at construction, so one Function1 class can serve as the callback for theme config, room config,
 * game list, gift pages, pending gifts and tribe commands. Codes 0, 2, 4, 6 and 8 take a response
 * or list, write it into the session's shared fields, then post a topic event or notify the UI.
 * Codes 1, 3, 5, 7 and 9 take a Throwable and schedule a delayed coroutine against the same
 * session. Code 10 and any unlisted code reload the user's tribes, and every branch returns Unit.
 */
package app.chat;

import android.app.Application;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.RoomConfig;
import com.prilevio.common.net.bean.ThemeConfig;
import com.prilevio.common.net.bean.ThemeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import util.ResourceUtils;
import app.settings.ThemeCache;
import util.Logger2;
import util.JsonUtils;
import text.StringFormat;
import strings.StringBuilderUtils;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import com.blankj.utilcode.util.ThreadUtils;
import common.ObjectCache;

public final class ConfigLoadCallback implements Function1 {
    /**
     * Picks the branch in invoke and stays fixed for the life of the instance.
     */
    public final int type;
    /**
     * Session whose caches and loaders every branch reads, replaces or calls.
     */
    public final ChatSession manager;

    public ConfigLoadCallback(ChatSession manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChatSession appDataCache = this.manager;
        switch (this.type) {
            case 0: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // Logs the theme list before any check, so a null response or null data logs null
                // instead of throwing.
                Logger2.log(4, "ThemeConfig", StringFormat.concat("loadThemeConfig:", JsonUtils.toJson(apiResponse != null && apiResponse.getData() != null ? ((ThemeData) apiResponse.getData()).getThemes() : null)));
                if (apiResponse != null && apiResponse.getData() != null) {
                    ThemeData themeData = (ThemeData) apiResponse.getData();
                    // Compares the JSON forms of the cached and received lists, so a reload with
                    // identical content skips caching, default-theme selection and the
                    // UPDATE_THEME_CONFIG post, while onThemeConfigLoaded below still runs.
                    if (!Intrinsics.areEqual(JsonUtils.toJson(appDataCache.themeConfigs), JsonUtils.toJson(themeData.getThemes()))) {
                        // Assigns the new list to the session and serialises it in one step, and
                        // the JSON is then stored in ObjectCache under "ThemeConfigListData".
                        String jsonStr = JsonUtils.toJson(appDataCache.themeConfigs = themeData.getThemes());
                        ObjectCache.getInstance().put(-1, "ThemeConfigListData", jsonStr);
                        // Light unless the system is in night mode.
                        boolean lightMode = !JsonUtils.isDarkMode();
                        Iterable iterable = appDataCache.themeConfigs;
                        // If the response carried no themes list, no default theme is saved, but
                        // the update event is still posted.
                        if (iterable != null) {
                            ThemeConfig config = null;
                            // first default theme whose light mode matches the current setting
                            for (Object next : iterable) {
                                ThemeConfig candidate = (ThemeConfig) next;
                                // In night mode lightMode is false, so only a theme with isDefault
                                // true and isLight false is taken; if none matches, config stays
                                // null and the saved theme is left as it was.
                                if (candidate.isDefault() && lightMode == candidate.isLight()) {
                                    config = candidate;
                                    break;
                                }
                            }
                            if (config != null) {
                                Logger2.log(4, "ThemeConfig", "应用为默认主题配置->" + config.getId() + ":[" + config.getName() + "]");
                                ThemeCache.saveTheme(config);
                            }
                        }
                        // Posted after the new list is stored and any default saved, so listeners
                        // see the updated state.
                        topic.bus.EventBus2.postToTopic(0L, "UPDATE_THEME_CONFIG");
                    }
                    // Runs for every response with data, whether or not the list changed.
                    appDataCache.onThemeConfigLoaded();
                }
                return unit;
            }
            case 1: {
                // Throws if the error is null, then schedules DelayedUnreadRefresh on a new
                // main-thread scope.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedUnreadRefresh(appDataCache, null), dispatcher);
                return unit;
            }
            case 2: {
                ApiResponse apiResponse2 = (ApiResponse) obj;
                Logger2.log(4, "RoomConfig", StringFormat.concat("loadRoomConfig:", JsonUtils.toJson(apiResponse2 != null ? (RoomConfig) apiResponse2.getData() : null)));
                if (apiResponse2 != null && apiResponse2.getData() != null) {
                    RoomConfig roomConfig = (RoomConfig) apiResponse2.getData();
                    appDataCache.roomConfig = roomConfig;
                    String groupId = roomConfig.getGroup_id();
                    // A null group id is stored as the empty string, so ChatSession.currentGroupId
                    // is never left null by this branch.
                    ChatSession.currentGroupId = groupId == null ? "" : groupId;
                    // Member loading follows the id update and UPDATE_COMMUNITY_ID is posted last,
                    // so both act on the new group.
                    appDataCache.loadGroupMembers();
                    topic.bus.EventBus2.postToTopic(0L, "UPDATE_COMMUNITY_ID");
                }
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedOwnerReload(appDataCache, null), dispatcher);
                return unit;
            }
            case 4: {
                ApiResponse apiResponse3 = (ApiResponse) obj;
                // The set is cleared before the null check, so a null response or null data leaves
                // it empty rather than holding the previous list.
                appDataCache.games.clear();
                if (apiResponse3 != null && apiResponse3.getData() != null) {
                    ArrayList gameList = (ArrayList) apiResponse3.getData();
                    Logger2.log(4, "Game", StringBuilderUtils.wrap(gameList.size(), "loadGameList:", "|", JsonUtils.toJson(gameList)));
                    LinkedHashSet linkedHashSet = appDataCache.games;
                    // The LinkedHashSet keeps arrival order and drops games that are equal to one
                    // already added.
                    linkedHashSet.addAll(gameList);
                    // Preloads both the game image and the logo for every game, using the
                    // application context.
                    for (GameBean gameBean : (LinkedHashSet<GameBean>) linkedHashSet) {
                        Lazy imageLoaderLazy = image.ImageLoader.lazyInstance;
                        image.ImageLoader imageLoader = image.ImageLoader.getInstance();
                        Application application = ResourceUtils.getApp();
                        Intrinsics.checkNotNullExpressionValue(application, "getApp(...)");
                        imageLoader.preload(application, gameBean.getGame_url(), null);
                        image.ImageLoader logoLoader = image.ImageLoader.getInstance();
                        Application application2 = ResourceUtils.getApp();
                        Intrinsics.checkNotNullExpressionValue(application2, "getApp(...)");
                        logoLoader.preload(application2, gameBean.getGame_logo(), null);
                    }
                    // The UI notification with code 2 is posted only when a list arrived.
                    ThreadUtils.runOnUiThread(new DataChangeNotifier(appDataCache, 2));
                }
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedStateClear(appDataCache, null), dispatcher);
                return unit;
            }
            case 6: {
                ApiResponse apiResponse4 = (ApiResponse) obj;
                Logger2.log(4, "Gift", "loadVIPGiftList->size:" + (apiResponse4 != null && apiResponse4.getData() != null ? Integer.valueOf(((ArrayList) apiResponse4.getData()).size()) : null) + "|page:" + appDataCache.giftPage + "|" + (apiResponse4 != null && apiResponse4.getData() != null ? JsonUtils.toJson(apiResponse4.getData()) : null));
                if (apiResponse4 != null && apiResponse4.getData() != null) {
                    // Each non-empty page is appended, its animations classified and preloaded,
                    // giftPage incremented and the next page requested, so this callback chains
                    // until a page comes back empty, which triggers notification code 6. If
                    // giftPage is 1 when the first page arrives, two full pages leave it at 3 and
                    // the empty third page ends the chain. A null response ends the chain with no
                    // notification.
                    if (!((ArrayList) apiResponse4.getData()).isEmpty()) {
                        appDataCache.giftsPageOne.addAll((Collection) apiResponse4.getData());
                        ChatSession.classifyGiftAnimations((ArrayList) apiResponse4.getData());
                        ChatSession.preloadGiftAnimations((ArrayList) apiResponse4.getData());
                        appDataCache.giftPage++;
                        appDataCache.fetchGiftPage();
                    } else {
                        ThreadUtils.runOnUiThread(new DataChangeNotifier(appDataCache, 6));
                    }
                }
                return unit;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
                CoroutineLauncher.launch(3, null, new DelayedGroupNotify(appDataCache, null), dispatcher);
                return unit;
            }
            case 8: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Replaces pendingGifts wholesale; clearing first stops entries from an earlier
                // call from remaining.
                appDataCache.pendingGifts.clear();
                appDataCache.pendingGifts.addAll(list);
                return unit;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Unlike the other failure branches, this one launches on the shared
                // AsyncExecutor.scope rather than a new MainScope.
                CoroutineScope coroutineContext = AsyncExecutor.scope;
                CoroutineLauncher.launch(3, null, new DelayedSyncTask(appDataCache, null), coroutineContext);
                return unit;
            }
            case 10: {
                // The command's contents are not read; any tribe command leads to a full reload.
                Intrinsics.checkNotNullParameter((TribeUserCmd) obj, "it");
                appDataCache.loadMyTribes();
                return unit;
            }
            default: {
                // Same handling as code 10.
                Intrinsics.checkNotNullParameter((TribeUserCmd) obj, "it");
                appDataCache.loadMyTribes();
                return unit;
            }
        }
    }
}
