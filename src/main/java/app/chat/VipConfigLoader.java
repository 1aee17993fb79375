/*
 * Fetches and caches the VIP privilege configuration for one level, with the kind picking the
 * step. Kind 0 wires a kind 1 success handler and a kind 2 error handler onto a ResponseCallbacks
 * builder, all sharing the same session and level. On success, the list is stored raw and as a
 * built config in the session's maps and written to its cache store as JSON. The image and
 * animation assets of every cached level are then preloaded. On error, a DelayedVipRetry coroutine
 * is launched for the same level.
 */
package app.chat;

import android.app.Application;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import core.AppContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import maps.MapBuilder;
import image.ImageLoader;
import com.bumptech.glide.Glide;
import preload.ImagePreloader;
import util.JsonUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.ResourceUtils;
import strings.StringBuilderUtils;

public final class VipConfigLoader implements Function1 {
    public final int kind;
    /**
     * The level, used as the key in both session maps, in the log tag and in the cache key.
     */
    public final int value;
    public final ChatSession cache;

    public VipConfigLoader(int i, ChatSession appDataCache, int i2) {
        this.kind = i2;
        this.value = i;
        this.cache = appDataCache;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        ChatSession appDataCache = this.cache;
        switch (this.kind) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new VipConfigLoader(i, appDataCache, 1);
                requestAsync.onError = new VipConfigLoader(appDataCache, i);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // One log tag per level, for example VipConfig-3 for level 3.
                String concat = "VipConfig-" + i;
                ArrayList arrayList;
                String json;
                // The list is serialized here only for the log; a missing response or missing data
                // logs null and then stores nothing below.
                if (apiResponse != null && (arrayList = (ArrayList) apiResponse.getData()) != null) {
                    json = JsonUtils.toJson(arrayList);
                } else {
                    json = null;
                }
                Logger2.log(4, concat, StringBuilderUtils.wrap(i, "vipPrivilege->lv:", "|", json));
                ArrayList arrayList2;
                if (apiResponse != null && (arrayList2 = (ArrayList) apiResponse.getData()) != null) {
                    appDataCache.vipPrivilegeLists.put(Integer.valueOf(i), arrayList2);
                    ConcurrentHashMap configs = appDataCache.vipPrivilegeConfigs;
                    configs.put(Integer.valueOf(i), ChatSession.buildVipPrivilegeConfig(i, arrayList2));
                    // Persists the same list as JSON through getCacheStore, under a key that
                    // MapBuilder.key builds from the level and the VipPrivilegeListData_ prefix.
                    appDataCache.getCacheStore().put(-1, MapBuilder.key(i, "VipPrivilegeListData_"), JsonUtils.toJson(arrayList2));
                    Collection values = configs.values();
                    Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    // Walks every config in the map, not only the level just loaded, so each
                    // success preloads assets for all cached levels. For example, with levels 1
                    // and 2 in place, loading level 3 preloads three configs. toSet drops configs
                    // that compare equal.
                    for (LevelPrivilegeConfigBean levelPrivilegeConfigBean : (Set<LevelPrivilegeConfigBean>) CollectionsKt.toSet(values)) {
                        Lazy imageLoaderLazy = ImageLoader.lazyInstance;
                        ImageLoader imageLoader = AppContext.getImageLoader();
                        Application app2 = ResourceUtils.getApplication();
                        Intrinsics.checkNotNullExpressionValue(app2, "getApp(...)");
                        // The message background goes to the app's ImageLoader on every pass. The
                        // other four URLs are fetched with Glide downloadOnly only when they end
                        // in svga, which is a case-sensitive test.
                        imageLoader.preload(app2, levelPrivilegeConfigBean.getMsgBgUrl(), null);
                        String vipHeaderUrl = levelPrivilegeConfigBean.getVipHeaderUrl();
                        if (vipHeaderUrl != null && vipHeaderUrl.endsWith("svga")) {
                            Glide.with(ResourceUtils.getApplication()).downloadOnly().apply(ImagePreloader.options).load(levelPrivilegeConfigBean.getVipHeaderUrl()).preload();
                        }
                        String vipLogo = levelPrivilegeConfigBean.getVipLogo();
                        if (vipLogo != null && vipLogo.endsWith("svga")) {
                            Glide.with(ResourceUtils.getApplication()).downloadOnly().apply(ImagePreloader.options).load(levelPrivilegeConfigBean.getVipLogo()).preload();
                        }
                        String soundAnimUrl = levelPrivilegeConfigBean.getSoundAnimUrl();
                        if (soundAnimUrl != null && soundAnimUrl.endsWith("svga")) {
                            Glide.with(ResourceUtils.getApplication()).downloadOnly().apply(ImagePreloader.options).load(levelPrivilegeConfigBean.getSoundAnimUrl()).preload();
                        }
                        String upMicAnimUrl = levelPrivilegeConfigBean.getUpMicAnimUrl();
                        if (upMicAnimUrl != null && upMicAnimUrl.endsWith("svga")) {
                            Glide.with(ResourceUtils.getApplication()).downloadOnly().apply(ImagePreloader.options).load(levelPrivilegeConfigBean.getUpMicAnimUrl()).preload();
                        }
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                CoroutineScope context = CoroutineLauncher.getContext();
                // The error is not rethrown; the retry runs as a coroutine on CoroutineLauncher's
                // scope with the same session and level.
                CoroutineLauncher.launch(3, null, new DelayedVipRetry(appDataCache, i, null), context);
                return unit;
        }
    }

    /**
     * Builds the error handler: it always sets kind 2 and takes the session before the level.
     */
    public VipConfigLoader(ChatSession appDataCache, int i) {
        this.kind = 2;
        this.cache = appDataCache;
        this.value = i;
    }
}
