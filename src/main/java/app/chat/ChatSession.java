/*
 * Keeps one app-wide store of session data in memory: VIP privilege configs per level, theme
 * configs, friend and online uid sets, paged gift lists, games, countries and tribes. Most loaders
 * share one flow. They read JSON from the ObjectCache under a key built from a prefix plus a user
 * id, level or other id, and fill the in-memory field only when parsing succeeds. They then start
 * an async request through UserApi.INSTANCE.executeAsync, passing a numbered callback object that
 * holds this instance. The cache getters return null on a miss or on unparsable JSON. The copy
 * methods clear each bean's selected flag and then return a new list.
 */
package app.chat;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import com.prilevio.common.net.bean.EventBean;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.GiftWallBean;
import com.prilevio.common.net.bean.Group;
import com.prilevio.common.net.bean.H5UrlBean;
import com.prilevio.common.net.bean.LevelPrivilegeBean;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.MyRoomBean;
import com.prilevio.common.net.bean.RanksBean;
import com.prilevio.common.net.bean.RoomConfig;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.prilevio.common.net.bean.ThemeConfig;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.widget.countrycode.CountryBean;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import anim.player.AnimPlayer;
import app.api.BaseApi;
import app.parcel.CompanionFactory;
import app.api.GameApi;
import app.api.GiftApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.api2.MatchRoomApi;
import app.level.PropPurchaseHandler;
import app.util.CollectionSizes;
import app.util.CollectionUtils;
import callback.EventHandler1;
import config.ConfigHolder;
import coroutine.JobBinder;
import topic.bus.EventBus;
import topic.bus.EventBus2;
import text.StringFormat;
import decoder.BitmapDecoderBase;
import im.ImCallback;
import image.ImagePreloaderHolder;
import net.ellazo.ApiClient;
import preload.ImagePreloader;
import events.EventMessage;
import support.JsonConverter;
import text.KeyBuilder;
import util.JsonUtils;
import util.Logger2;
import util.MainThreadRunner;
import common.ObjectCache;
import util.ResourceUtils;
import maps.MapBuilder;

/**
 * A single instance is created through the lazy field below and reached through getInstance or
 * INSTANCE; the public fields are shared state that the numbered callback objects receive along
 * with this instance.
 */
public final class ChatSession extends AsyncExecutor {
   /**
    * Raw privilege lists keyed by VIP level, filled from the cache by loadVipPrivileges; reload
    * walks these keys to decide which levels to load again.
    */
   public final ConcurrentHashMap<Integer, ArrayList> vipPrivilegeLists = new ConcurrentHashMap<>();
   /**
    * Per-level config built from the matching list in vipPrivilegeLists by
    * buildVipPrivilegeConfig, and written in the same step, so a level present in one map from a
    * cache load is present in the other.
    */
   public final ConcurrentHashMap<Integer, LevelPrivilegeConfigBean> vipPrivilegeConfigs = new ConcurrentHashMap<>();
   /**
    * Stays null until loadThemeConfigs finds a cached list; findThemeConfig and preloadThemeIcons
    * do nothing useful while it is null.
    */
   public ArrayList themeConfigs;
   public RoomConfig roomConfig;
   public H5UrlBean h5Url;
   /**
    * Set to false when loadFriendList starts and to true once cached friend uids have been copied
    * into friendUids.
    */
   public boolean friendListLoaded;
   public boolean pendingReload;
   /**
    * Guard that makes loadMyTribes run its load once; nothing in this class sets it back to false.
    */
   public boolean dataLoaded;
   public final LinkedHashSet unusedTribeIds = new LinkedHashSet<>();
   public final LinkedHashSet games = new LinkedHashSet<>();
   public final HashSet seenIds = new HashSet<>();
   /**
    * Built on first getValue; isFriend reads it as a LinkedHashSet of uid strings alongside
    * friendUids.
    */
   public final Lazy blockedUids = LazyKt.lazy(new EventMessage(3));
   /**
    * Built on first getValue; isOnline looks up uid strings in it.
    */
   public final Lazy onlineUids = LazyKt.lazy(new EventMessage(4));
   public final LinkedHashSet recentUids = new LinkedHashSet<>();
   /**
    * Friend uids stored as strings, so lookups must use the decimal string form (addFriendUid
    * converts int uids with String.valueOf). Being a set, a uid added twice is kept once.
    */
   public final LinkedHashSet friendUids = new LinkedHashSet<>();
   public final ArrayList<UserBean> pendingGifts = new ArrayList<>();
   public final LinkedHashSet pendingUids = new LinkedHashSet<>();
   /**
    * Cleared by resetAndReloadTribes together with the tribePage reset, and read through
    * copyBackpackGifts.
    */
   public final LinkedHashSet backpackGifts = new LinkedHashSet<>();
   /**
    * Page index passed as the page argument of getGiftList(0, page) in loadTribeList;
    * resetAndReloadTribes puts it back to 1.
    */
   public int tribePage = 1;
   /**
    * Items for list type 1, whose page index is giftPage; resetAndReloadGifts clears it and sets
    * the index to 1 before fetching.
    */
   public final LinkedHashSet giftsPageOne = new LinkedHashSet<>();
   public int giftPage = 1;
   /**
    * Items for list type 2, paged by giftsPageTwoIndex; resetAndReloadPageTwo clears it and resets
    * the index.
    */
   public final LinkedHashSet giftsPageTwo = new LinkedHashSet<>();
   public int giftsPageTwoIndex = 1;
   /**
    * Items for list type 3, paged by vipPage, which loadGiftsPageThree sends and which
    * getCurrentPage and setCurrentPage expose.
    */
   public final LinkedHashSet giftsPageThree = new LinkedHashSet<>();
   public int vipPage = 1;
   /**
    * Replaced in place by loadCountryList from a non-empty cache; getCountryList returns a copy.
    */
   public final ArrayList countries = new ArrayList<>();
   /**
    * TribeInfoBean entries filled from the cache by loadMyTribes or from setTribeList;
    * isInTribeGroup searches their groups.
    */
   public final LinkedHashSet tribes = new LinkedHashSet<>();
   public final LinkedHashSet tribeIds = new LinkedHashSet<>();
   /**
    * Built on first use and read through getCacheStore; every getCached and persist method in this
    * class except loadThemeConfigs goes through it.
    */
   public final Lazy cacheStore = LazyKt.lazy(new EventMessage(5));
   /**
    * SYNCHRONIZED mode means that if several threads call getValue first at the same time, one
    * value is built and all of them receive it.
    */
   public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventMessage(2));
   /**
    * Group id read by loadGroupMembers; it must be set before that call, since the empty default
    * names no group.
    */
   public static String currentGroupId = "";
   /**
    * The shared instance under the name Kotlin callers read it by (GroupGiftManager.INSTANCE). Set last,
    * so the other statics are ready when the instance is made.
    */
   public static final ChatSession INSTANCE = getInstance();

   /**
    * Returns the lazily built singleton, creating it on the first call.
    */
   public static ChatSession getInstance() {
      return (ChatSession) instance.getValue();
   }

   /**
    * Both observers are keyed to this instance, which lives as long as the app, so tribe join and
    * removal events always reach it.
    */
   public ChatSession() {
      // Each event name is paired with its own numbered ConfigLoadCallback, so join and removal
      // events go to separate handlers.
      EventBus.registerForever(EventBus2.get("TRIBE_APPLY_JOIN"), this, new ConfigLoadCallback(this, 10));
      EventBus.registerForever(EventBus2.get("TRIBE_REMOVE_USER"), this, new ConfigLoadCallback(this, 11));
   }

   /**
    * For each gift, the static image at gift_url is preloaded first. An animType of 0 downloads
    * the gift_svga file into Glide's cache, 1 hands it to AnimPlayer.preload, and any other value
    * adds nothing more. classifyGiftAnimations sets animType from the file extension; without that
    * call, whatever value the bean already holds decides the branch.
    */
   public static void preloadGiftAnimations(ArrayList list) {
      for (GiftBean bean : (ArrayList<GiftBean>) list) {
         ImagePreloader preloader = ImagePreloaderHolder.getInstance();
         Application application = ResourceUtils.getApp();
         ImagePreloader.preload(preloader, application, bean.getGift_url(), null, 12);
         int animType = bean.getAnimType();
         if (animType != 0) {
            if (animType != 1) {
               continue;
            }
            AnimPlayer.preload(bean.getGift_svga());
            continue;
         }
         String giftSvga = bean.getGift_svga();
         Glide.with(ResourceUtils.getApp()).downloadOnly().apply(ImagePreloader.options).load(giftSvga).preload();
      }
   }

   /**
    * Sets animType from gift_svga's ending: "x.mp4" gives 1 and "x.svga" gives 0. Another ending
    * such as "x.png", or a null gift_svga, leaves the bean's animType unchanged.
    */
   public static void classifyGiftAnimations(ArrayList list) {
      for (GiftBean bean : (ArrayList<GiftBean>) list) {
         String giftSvga = bean.getGift_svga();
         if (giftSvga != null) {
            int animType;
            if (giftSvga.endsWith("mp4")) {
               animType = 1;
            } else {
               if (!giftSvga.endsWith("svga")) {
                  continue;
               }
               animType = 0;
            }
            bean.setAnimType(animType);
         }
      }
   }

   /**
    * Each privilege type is taken from the first item in list with that type; a missing type
    * yields null fields, so an empty list gives all nulls with hasType13 false. Every item is cast
    * to LevelPrivilegeBean, so any other element type throws ClassCastException.
    */
   public static LevelPrivilegeConfigBean buildVipPrivilegeConfig(int level, ArrayList list) {
      LevelPrivilegeBean type1Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 1) {
            type1Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type1Value;
      String vipLogo;
      if (type1Privilege != null) {
         type1Value = type1Privilege.getType_value1();
         vipLogo = type1Privilege.getVip_logo();
      } else {
         vipLogo = null;
         type1Value = null;
      }

      LevelPrivilegeBean type3Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 3) {
            type3Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type3Value1;
      String type3Value2;
      if (type3Privilege != null) {
         type3Value1 = type3Privilege.getType_value1();
         type3Value2 = type3Privilege.getType_value2();
      } else {
         type3Value1 = null;
         type3Value2 = null;
      }

      LevelPrivilegeBean type5Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 5) {
            type5Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type5Value;
      if (type5Privilege != null) {
         // When the config's useAltValues flag is set, type 5 uses type_value2 instead of
         // type_value1; the same switch applies to type 7 below.
         type5Value = ConfigHolder.getInstance().getConfig().useAltValues ? type5Privilege.getType_value2() : type5Privilege.getType_value1();
      } else {
         type5Value = null;
      }

      LevelPrivilegeBean type6Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 6) {
            type6Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type6First;
      String type6Second;
      if (type6Privilege != null) {
         // Type 6 switches a pair: value3 and value4 replace value1 and value2 when useAltValues
         // is set.
         type6First = ConfigHolder.getInstance().getConfig().useAltValues ? type6Privilege.getType_value3() : type6Privilege.getType_value1();
         type6Second = ConfigHolder.getInstance().getConfig().useAltValues ? type6Privilege.getType_value4() : type6Privilege.getType_value2();
      } else {
         type6First = null;
         type6Second = null;
      }

      LevelPrivilegeBean type7Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 7) {
            type7Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type7Value;
      if (type7Privilege != null) {
         type7Value = ConfigHolder.getInstance().getConfig().useAltValues ? type7Privilege.getType_value2() : type7Privilege.getType_value1();
      } else {
         type7Value = null;
      }

      LevelPrivilegeBean type9Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 9) {
            type9Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type9Value = type9Privilege != null ? type9Privilege.getType_value1() : null;

      LevelPrivilegeBean type2Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 2) {
            type2Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type2Value = type2Privilege != null ? type2Privilege.getType_value1() : null;

      LevelPrivilegeBean type4Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 4) {
            type4Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type4Value = type4Privilege != null ? type4Privilege.getType_value1() : null;

      LevelPrivilegeBean type13Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 13) {
            type13Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      // Type 13 contributes only whether it is present, not any of its values.
      boolean hasType13 = type13Privilege != null;
      // Level 0 or below counts as not VIP; for example, level 3 gives true.
      boolean isVip = level > 0;

      LevelPrivilegeBean type21Privilege = null;
      for (Object item : list) {
         if (((LevelPrivilegeBean) item).getType() == 21) {
            type21Privilege = (LevelPrivilegeBean) item;
            break;
         }
      }
      String type21Value = type21Privilege != null ? type21Privilege.getType_value1() : null;

      // Arguments are positional, so their order must match the LevelPrivilegeConfigBean
      // constructor; note that type6Second comes after type7Value here.
      return new LevelPrivilegeConfigBean(level, vipLogo, type1Value, type3Value1, type3Value2, type5Value, type6First, type7Value,
            type6Second, type9Value, type2Value, type4Value, hasType13, isVip, type21Value);
   }

   /**
    * Requests list type 1 at the current giftPage; the page is not advanced here, so calling it
    * twice asks for the same page.
    */
   public final void fetchGiftPage() {
      UserApi.INSTANCE.executeAsync(GiftApi.instance.getGiftList(1, giftPage), new DataLoadTask(this, 3));
   }

   /**
    * Requests list type 2 at giftsPageTwoIndex, the index that resetAndReloadPageTwo resets.
    */
   public final void loadTribeGifts() {
      UserApi.INSTANCE.executeAsync(GiftApi.instance.getGiftList(2, giftsPageTwoIndex), new DataLoadTask(this, 0));
   }

   /**
    * Fourteen icon URLs are preloaded per theme config, each with the same flag value as the gift
    * image preload; a null themeConfigs makes this a no-op.
    */
   public final void preloadThemeIcons() {
      Iterable configs = themeConfigs;
      if (configs != null) {
         for (ThemeConfig config : (Iterable<ThemeConfig>) configs) {
            ImagePreloader preloader = ImagePreloaderHolder.getInstance();
            ImagePreloader.preload(preloader, BitmapDecoderBase.getContext(), config.getHome_selected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getHome_unselected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getDiscover_selected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getDiscover_unselected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getMessage_selected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getMessage_unselected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getMine_selected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getMine_unselected_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getTabbar_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getTop_nav_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getGama_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getTop_nav_sign_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getTop_nav_create_group_icon_url(), null, 12);
            ImagePreloader.preload(ImagePreloaderHolder.getInstance(), BitmapDecoderBase.getContext(), config.getTop_nav_search_icon_url(), null, 12);
         }
      }
   }

   /** The same, with the owner passed untyped (callers hand (Object) null): a LifecycleOwner or null. */
   public static void fetchUserInfo(ChatSession session, String uid, int mode, Function1 onSuccess, Function1 onError, Object owner, int mask) {
      // A non-null owner that is not a LifecycleOwner throws ClassCastException here, before any
      // cache read or request.
      fetchUserInfo(session, uid, mode, onSuccess, onError, (LifecycleOwner) owner, mask);
   }

   // mode 0 reads the cache and requests only on a miss, 1 always requests, 2 reads the cache and also requests;
   // bits 2, 8 and 16 of mask reset mode, onError and owner to their defaults
   public static void fetchUserInfo(ChatSession session, String uid, int mode, Function1 onSuccess, Function1 onError, LifecycleOwner owner, int mask) {
      // Records that the cache branch already started a request, so mode 2 never sends a second
      // request for the same uid.
      boolean requested = false;
      if ((mask & 2) != 0) {
         mode = 0;
      }
      Function1 errorCallback;
      if ((mask & 8) != 0) {
         errorCallback = null;
      } else {
         errorCallback = onError;
      }
      LifecycleOwner lifecycleOwner;
      if ((mask & 0x10) != 0) {
         lifecycleOwner = null;
      } else {
         lifecycleOwner = owner;
      }
      if (mode == 0 || mode == 2) {
         Object result;
         try {
            UserBean bean = null;
            // The cache key is "uid_" followed by the uid, such as "uid_42"; the outer try also
            // catches a null uid here.
            String json = session.getCacheStore().getString("uid_".concat(uid));
            if (json != null) {
               Object parsed;
               try {
                  // A parse failure becomes a Result.Failure value instead of an exception, so
                  // corrupt JSON is handled like a cache miss.
                  parsed = (UserBean) JsonUtils.fromJson(json, UserBean.class);
               } catch (Throwable e) {
                  parsed = ResultKt.createFailure(e);
               }
               if (!(parsed instanceof Result.Failure)) {
                  bean = (UserBean) parsed;
               }
            }
            // a cached profile is used for six hours
            if (bean != null && System.currentTimeMillis() - bean.getCacheTime() < 21600000L) {
               onSuccess.invoke(bean);
               result = Unit.INSTANCE;
            } else {
               requested = true;
               UserApi api = UserApi.INSTANCE;
               // The stale cached bean, or null, is handed to the handler together with onSuccess
               // and the error callback.
               Job job = api.executeAsync(api.getUserDetails(Integer.parseInt(uid)), new EventHandler1(session, uid, onSuccess, bean, errorCallback));
               result = job;
               if (lifecycleOwner != null) {
                  JobBinder.bind(job, lifecycleOwner);
               }
            }
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         // Any exception from the cache branch, including one thrown by onSuccess, is only
         // printed; errorCallback is not called for it.
         Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
         if (error != null) {
            error.printStackTrace();
         }
      }
      // Reached for mode 1, and for mode 2 when the cache was fresh, with a different handler type
      // from the cache-miss request.
      if (!requested && (mode == 1 || mode == 2)) {
         UserApi api = UserApi.INSTANCE;
         Job job = api.executeAsync(api.getUserDetails(Integer.parseInt(uid)), new PropPurchaseHandler(session, uid, onSuccess, errorCallback, 1));
         if (lifecycleOwner != null) {
            JobBinder.bind(job, lifecycleOwner);
         }
      }
   }

   public final void fetchDownloadFile() {
      ApiClient client = UserApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "download_file");
      Object service = client.createApi();
      // The request carries method "download_file" wrapped by BaseApi.wrapApiData and goes to the
      // /user/userservice path.
      client.executeAsync(((ApiService) service).getPreloadInfoList(BaseApi.wrapApiData(params), "/user/userservice"), new DataLoadTask(this, 4));
   }

   public final void fetchH5Config() {
      ApiClient client = UserApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "h5_config");
      Object service = client.createApi();
      client.executeAsync(((ApiService) service).getH5Url(BaseApi.wrapApiData(params), "/user/userservice"), new DataLoadTask(this, 9));
   }

   public final void fetchRoomConfig() {
      ApiClient client = UserApi.INSTANCE;
      ApiClient roomClient = RoomApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "room_config");
      Object service = roomClient.createApi();
      // The service proxy comes from RoomApi's client, but the call runs through UserApi's
      // executeAsync, like the other requests in this class.
      client.executeAsync(((app.api2.RoomApi) service).fetchRoomConfig(BaseApi.wrapApiData(params), "/room/roomservice"), new DataLoadTask(this, 6));
   }

   /**
    * Reads the key that updateBackpackGifts writes; a null userId gives the key
    * "BackpackGiftListData_null". Returns null on a miss or on JSON that fails to parse.
    */
   public final ArrayList<GiftBean> getBackpackGifts(Integer userId) {
      String json = getCacheStore().getString("BackpackGiftListData_" + userId);
      ArrayList list = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(GiftBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   public final ArrayList getCachedBanners() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList list = null;
      // The key ends with the login user's id, such as "BannerData_7"; with no logged-in user it
      // becomes "BannerData_null". The cached getters below build their keys the same way.
      String json = cache.getString("BannerData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            // Banner entries parse as EventBean, the same element type that getCachedEvents uses.
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(EventBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   public final ArrayList getCachedEvents() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList list = null;
      String json = cache.getString("EventData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(EventBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   public final GameMatchBean getCachedGameMatch() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      GameMatchBean bean = null;
      String json = cache.getString("GameMatchData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (GameMatchBean) JsonUtils.fromJson(json, GameMatchBean.class);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            bean = (GameMatchBean) parsed;
         }
      }
      return bean;
   }

   /**
    * Same read pattern, keyed "GamaGiftRankData_" plus the login user id; a parse failure returns
    * null rather than an empty list.
    */
   public final ArrayList<RanksBean.RankUser> getCachedGamaGiftRank() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList list = null;
      String json = cache.getString("GamaGiftRankData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(RanksBean.RankUser.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   /**
    * Keyed by the given userId rather than the login user; it reads what setGiftWall writes.
    */
   public final GiftWallBean getCachedGiftWall(Integer userId) {
      String json = getCacheStore().getString("GiftWallData_" + userId);
      GiftWallBean bean = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (GiftWallBean) JsonUtils.fromJson(json, GiftWallBean.class);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            bean = (GiftWallBean) parsed;
         }
      }
      return bean;
   }

   public final MyRoomBean getCachedMyRoom() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      MyRoomBean bean = null;
      String json = cache.getString("MyRoomData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (MyRoomBean) JsonUtils.fromJson(json, MyRoomBean.class);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            bean = (MyRoomBean) parsed;
         }
      }
      return bean;
   }

   public final ArrayList getCachedRankBanners() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList list = null;
      String json = cache.getString("RankBannerData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(RanksBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   /**
    * The key is built by KeyBuilder from rankType, rankRange, the prefix and two separators, then
    * the login user id is appended, so each type and range pair per user has its own entry.
    */
   public final RanksBean getCachedRankList(int rankType, int rankRange) {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      RanksBean bean = null;
      Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
      String json = cache.getString(KeyBuilder.build(rankType, rankRange, "RankListData_", "_", "_").append(userId).toString());
      if (json != null) {
         Object parsed;
         try {
            parsed = (RanksBean) JsonUtils.fromJson(json, RanksBean.class);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            bean = (RanksBean) parsed;
         }
      }
      return bean;
   }

   public final ArrayList<RoomInfoBean> getCachedRecommendRooms() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList list = null;
      String json = cache.getString("RecommendRoomData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(RoomInfoBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   /**
    * Combines the room and the login user; for example, room 12 and user 34 give
    * "RoomDetailData_12_34".
    */
   public final RoomDetailBean getCachedRoomDetail(Integer roomId) {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      RoomDetailBean bean = null;
      Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
      String json = cache.getString("RoomDetailData_" + roomId + "_" + userId);
      if (json != null) {
         Object parsed;
         try {
            parsed = (RoomDetailBean) JsonUtils.fromJson(json, RoomDetailBean.class);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            bean = (RoomDetailBean) parsed;
         }
      }
      return bean;
   }

   /**
    * Keyed by the given userId; loadMyTribes passes the login user's id, or null when there is
    * none.
    */
   public final ArrayList getCachedTribes(Integer userId) {
      String json = getCacheStore().getString("MyTribeData_" + userId);
      ArrayList list = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(TribeInfoBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            list = (ArrayList) parsed;
         }
      }
      return list;
   }

   public final ObjectCache getCacheStore() {
      return (ObjectCache) cacheStore.getValue();
   }

   /**
    * Writes the user's gift wall where getCachedGiftWall reads it.
    */
   public final void setGiftWall(Integer userId, GiftWallBean bean) {
      // Stored as JSON; a null bean is passed to JsonUtils.toJson unchanged.
      getCacheStore().put(-1, "GiftWallData_" + userId, JsonUtils.toJson(bean));
   }

   /**
    * Writes the user's backpack gifts where getBackpackGifts reads them.
    */
   public final void updateBackpackGifts(Integer userId, ArrayList gifts) {
      getCacheStore().put(-1, "BackpackGiftListData_" + userId, JsonUtils.toJson(gifts));
   }

   /**
    * Replaces the tribe list that getTribeList returns.
    */
   public final void setTribeList(ArrayList list) {
      // Clears and then refills tribes in place, so every holder of the set sees the new content;
      // duplicate entries in list are kept once.
      tribes.clear();
      tribes.addAll(list);
   }

   // The names some callers use for members above.

   public final ObjectCache getStorage() {
      return getCacheStore();
   }

   public static void playGiftAnimations(ArrayList list) {
      preloadGiftAnimations(list);
   }

   /**
    * Same as loadListPage and loadPageThree: each requests page three at the current vipPage.
    */
   public final void loadGiftPageThree() {
      loadGiftsPageThree();
   }

   public final void loadListPage() {
      loadGiftsPageThree();
   }

   public final ThemeConfig getThemeConfigById(int id) {
      return findThemeConfig(id);
   }

   public final void onThemeConfigLoaded() {
      preloadThemeIcons();
   }

   /** pendingUids: the gift lists told of gift-list changes (GiftListFragment). */
   public final LinkedHashSet getActiveGuardUpdateListeners() {
      return pendingUids;
   }

   /** vipPage, the page index of page three. */
   public final int getCurrentPage() {
      return vipPage;
   }

   /**
    * Only changes the index; nothing is requested until a page-three load runs.
    */
   public final void setCurrentPage(int page) {
      vipPage = page;
   }

   public final LinkedHashSet getPageThreeGifts() {
      return giftsPageThree;
   }

   public final void loadPageThree() {
      loadGiftsPageThree();
   }

   public final boolean addFriend(int uid) {
      return addFriendUid(uid);
   }

   /** The friend request with uid went through (FriendInfoFragment): uid is now a friend. */
   public final boolean updateFriendState(int uid) {
      return addFriendUid(uid);
   }

   /** getTribeList, typed for the Kotlin callers. */
   public final ArrayList<TribeInfoBean> getTribes() {
      return getTribeList();
   }

   /** The friend uids (strings), which the Kotlin callers read as userIds / friendIds. */
   public final LinkedHashSet<String> getUserIds() {
      return friendUids;
   }

   public final LinkedHashSet<String> getFriendIds() {
      return friendUids;
   }

   /**
    * Returns the first config whose id equals id, or null when none matches or themeConfigs has
    * not been loaded.
    */
   public final ThemeConfig findThemeConfig(int id) {
      Iterable configs = themeConfigs;
      ThemeConfig config = null;
      if (configs != null) {
         for (Object item : configs) {
            if (((ThemeConfig) item).getId() == id) {
               config = (ThemeConfig) item;
               break;
            }
         }
      }
      return config;
   }

   /**
    * A cached list, even an empty one, is delivered synchronously as Pair(familyId, list) and no
    * request is sent. Only a miss or corrupt JSON triggers getMyFamily for that family, with the
    * listener passed on to the callback.
    */
   public final void getTribeInfoList(int familyId, ResultCallback listener) {
      String json = getCacheStore().getString("TribeInfoList_" + familyId);
      Object cached = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(TribeInfoBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            cached = parsed;
         }
      }
      if (cached != null) {
         listener.onSuccess(new Pair(Integer.valueOf(familyId), cached));
      } else {
         UserApi.INSTANCE.executeAsync(RoomApi.INSTANCE.getMyFamily(familyId), new TribeListCallback(this, familyId, listener, 1));
      }
   }

   /**
    * Returns a new list each call, so callers cannot change tribes through it; the elements are
    * the same objects.
    */
   public final ArrayList getTribeList() {
      LinkedHashSet set = tribes;
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(set, list);
      return list;
   }

   /**
    * True when the uid string is in either the lazily built set or friendUids; "12" matches only a
    * stored "12", not another spelling of the same number.
    */
   public final boolean isFriend(String uid) {
      boolean inLazySet = ((LinkedHashSet) blockedUids.getValue()).contains(uid);
      boolean inFriends = friendUids.contains(uid);
      return inLazySet || inFriends;
   }

   /**
    * Scans every tribe's group list and returns on the first matching group_id.
    * Intrinsics.areEqual is null-safe, so a null groupId matches a group whose group_id is null.
    */
   public final boolean isInTribeGroup(String groupId) {
      LinkedHashSet set = tribes;
      if (!set.isEmpty()) {
         for (Object item : set) {
            ArrayList<Group> groups = ((TribeInfoBean) item).getGroups();
            if (groups != null && !groups.isEmpty()) {
               for (Group group : groups) {
                  if (Intrinsics.areEqual(group.getGroup_id(), groupId)) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   public final boolean isOnline(String uid) {
      return ((LinkedHashSet) onlineUids.getValue()).contains(uid);
   }

   /**
    * A non-empty cached list replaces countries, logs its size and names (three countries log
    * "[3]->" followed by the three names), and returns without a request. A missing, empty or
    * unparsable cache falls through to the country_list request.
    */
   public final void loadCountryList() {
      Object result;
      try {
         ArrayList cached = null;
         String json = getCacheStore().getString("CountryListData");
         if (json != null) {
            Object parsed;
            try {
               parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(CountryBean.class));
            } catch (Throwable e) {
               parsed = ResultKt.createFailure(e);
            }
            if (!(parsed instanceof Result.Failure)) {
               cached = (ArrayList) parsed;
            }
         }
         if (cached == null || cached.isEmpty()) {
            result = Unit.INSTANCE;
         } else {
            int size = cached.size();
            ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(cached, 10));
            Iterator iterator = cached.iterator();
            while (iterator.hasNext()) {
               names.add(((CountryBean) iterator.next()).getName());
            }
            Logger2.log(4, "countryList", "CountryListData has cache:[" + size + "]->" + names);
            ArrayList list = countries;
            list.clear();
            list.addAll(cached);
            return;
         }
      } catch (Throwable e) {
         // An exception in the cache branch is printed below, and the network request still goes
         // out.
         result = ResultKt.createFailure(e);
      }
      Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (error != null) {
         error.printStackTrace();
      }
      ApiClient client = UserApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "country_list");
      Object service = client.createApi();
      client.executeAsync(((ApiService) service).getCountryList(BaseApi.wrapApiData(params), "/user/userservice"), new DataLoadTask(this, 5));
   }

   /**
    * Returns at once for a logged-out user. Otherwise any cached friend list is applied first and
    * the UI is notified on the main thread; the request is then sent whether or not the cache hit,
    * unlike loadCountryList.
    */
   public final void loadFriendList() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      this.friendListLoaded = false;
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList cached = null;
      String json = cache.getString("FriendListData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(String.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            cached = (ArrayList) parsed;
         }
      }
      if (cached != null) {
         Logger2.print(StringFormat.withNumber(cached.size(), "friendListCache has cache:"));
         AbstractCollection uids = this.friendUids;
         // Replaces the set's content in place instead of assigning a new set, since friendUids is
         // final and shared through getUserIds and getFriendIds.
         uids.clear();
         uids.addAll(cached);
         this.friendListLoaded = true;
         MainThreadRunner.runOnUiThread(new DataChangeNotifier(this, 0));
      }
      ApiClient client = UserApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "friends_list");
      Object service = client.createApi();
      client.executeAsync(((ApiService) service).getStringList(BaseApi.wrapApiData(params), "/user/userservice"), new DataLoadTask(this, 10));
   }

   public final void loadGameList() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      ApiClient client = UserApi.INSTANCE;
      ApiClient gameClient = GameApi.instance;
      HashMap params = StringFormat.hashMapOf("method", "game_list");
      Object service = gameClient.createApi();
      // The proxy comes from GameApi's client and the call runs through UserApi's executeAsync.
      client.executeAsync(((MatchRoomApi) service).listGames(BaseApi.wrapApiData(params), "/game/gameservice"), new DataLoadTask(this, 7));
   }

   public final void loadGiftsPageThree() {
      UserApi.INSTANCE.executeAsync(GiftApi.instance.getGiftList(3, vipPage), new DataLoadTask(this, 8));
   }

   /**
    * Reads currentGroupId at call time and sends two numbered handlers wrapped in one ImCallback
    * to the IM SDK.
    */
   public final void loadGroupMembers() {
      String groupId = currentGroupId;
      ConfigLoadCallback firstHandler = new ConfigLoadCallback(this, 8);
      ConfigLoadCallback secondHandler = new ConfigLoadCallback(this, 9);
      // A nextSeq of 0 asks the SDK for the member list from its first page.
      V2TIMManager.getGroupManager().getGroupMemberList(groupId, 2, 0L, new ImCallback(24, firstHandler, secondHandler));
   }

   /**
    * A logged-out call returns before dataLoaded is set, so a later call after login still loads.
    * Once dataLoaded is set, every later call returns at once. The request uses user id 0 when no
    * login user is found.
    */
   public final void loadMyTribes() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      if (dataLoaded) {
         return;
      }
      dataLoaded = true;
      LoginUserBean user = CompanionFactory.getLoginUser();
      ArrayList cached = getCachedTribes(user != null ? Integer.valueOf(user.getId()) : null);
      if (cached != null) {
         AbstractCollection collection = tribes;
         collection.clear();
         collection.addAll(cached);
      }
      ApiClient client = UserApi.INSTANCE;
      RoomApi roomApi = RoomApi.INSTANCE;
      LoginUserBean currentUser = CompanionFactory.getLoginUser();
      client.executeAsync(roomApi.getMyFamily(currentUser != null ? currentUser.getId() : 0), new DataLoadTask(this, 1));
   }

   public final void loadThemeConfigs() {
      // Reads through ObjectCache.getInstance() rather than getCacheStore(), under a key without a
      // user id.
      String json = ObjectCache.getInstance().getString("ThemeConfigListData");
      ArrayList configs = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(ThemeConfig.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            configs = (ArrayList) parsed;
         }
      }
      // On a cache hit the configs are applied and their icons preloaded before the request, and
      // the request is sent either way.
      if (configs != null) {
         themeConfigs = configs;
         preloadThemeIcons();
      }
      ApiClient client = UserApi.INSTANCE;
      HashMap params = StringFormat.hashMapOf("method", "themes");
      Object service = client.createApi();
      client.executeAsync(((ApiService) service).getTheme(BaseApi.wrapApiData(params), "/user/userservice"), new DataLoadTask(this, 2));
   }

   public final void loadTribeList() {
      // Uses list type 0 with the tribePage index and callback number 23.
      UserApi.INSTANCE.executeAsync(GiftApi.instance.getGiftList(0, tribePage), new DataLoadTask(this, 23));
   }

   /** Reloads the VIP privileges of every level already loaded (CallbackHub type 1, before UPDATE_VIP_DATA). */
   public final void reload() {
      // Copies the key set first, so the levels reloaded are those present when the loop starts,
      // even as loadVipPrivileges writes to the map.
      for (Integer level : new ArrayList<>(vipPrivilegeLists.keySet())) {
         loadVipPrivileges(level);
      }
   }

   /**
    * A cached list is applied to both maps before the request, so readers get the cached config at
    * once. The request then asks for this level with the type parameter, for example level 2 sends
    * type=2.
    */
   public final void loadVipPrivileges(int level) {
      String json = getCacheStore().getString("VipPrivilegeListData_" + level);
      ArrayList privileges = null;
      if (json != null) {
         Object parsed;
         try {
            parsed = (ArrayList) JsonUtils.fromJsonType(json, JsonUtils.getListType(LevelPrivilegeBean.class));
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }
         if (!(parsed instanceof Result.Failure)) {
            privileges = (ArrayList) parsed;
         }
      }
      if (privileges != null) {
         vipPrivilegeLists.put(Integer.valueOf(level), privileges);
         vipPrivilegeConfigs.put(Integer.valueOf(level), buildVipPrivilegeConfig(level, privileges));
      }
      ApiClient client = UserApi.INSTANCE;
      HashMap params = MapBuilder.of("method", "vip_privilege");
      HashMap requestParams = BaseApi.wrapApiData(MapBuilder.put(params, "type", level));
      Object service = client.createApi();
      client.executeAsync(((ApiService) service).getLevelPrivilegeList(requestParams, "/user/userservice"), new VipConfigLoader(level, this, 0));
   }

   public final void persistFriendList() {
      ObjectCache cache = getCacheStore();
      LoginUserBean user = CompanionFactory.getLoginUser();
      // Writes friendUids as JSON under a key built by MapBuilder.withPrefix from the login user
      // id and the FriendListData_ prefix.
      cache.put(-1, MapBuilder.withPrefix(user != null ? Integer.valueOf(user.getId()) : null, "FriendListData_"),
            JsonConverter.toJson(friendUids));
   }

   /**
    * Logged-out calls change nothing. Otherwise the page goes back to 1 and the set is cleared
    * before fetching, so it holds only what arrives after the reset.
    */
   public final void resetAndReloadGifts() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      giftPage = 1;
      giftsPageOne.clear();
      fetchGiftPage();
   }

   public final void resetAndReloadPageTwo() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      giftsPageTwoIndex = 1;
      giftsPageTwo.clear();
      loadTribeGifts();
   }

   /**
    * Resets tribePage and clears backpackGifts, then requests list type 0 from page 1.
    */
   public final void resetAndReloadTribes() {
      LoginManager.getInstance();
      if (!LoginManager.isLoggedIn()) {
         return;
      }
      tribePage = 1;
      backpackGifts.clear();
      loadTribeList();
   }

   /**
    * Stores the uid in its decimal string form. A uid already present returns false with no
    * notification and no write. A new uid is added, the UI thread is notified, and the set is
    * persisted in that order.
    */
   public final boolean addFriendUid(int uid) {
      AbstractCollection uids = this.friendUids;
      boolean added;
      if (!uids.contains(String.valueOf(uid))) {
         uids.add(String.valueOf(uid));
         MainThreadRunner.runOnUiThread(new DataChangeNotifier(this, 1));
         persistFriendList();
         added = true;
      } else {
         added = false;
      }
      return added;
   }

   /**
    * setSelected(false) changes the beans held in the set itself, and the returned list shares
    * those same objects, so any selection from a previous copy is cleared. The same holds for the
    * copy methods below.
    */
   public final ArrayList<GiftBean> copyDeselectedGiftsA() {
      Iterable gifts = this.giftsPageOne;
      for (GiftBean bean : (Iterable<GiftBean>) gifts) {
         bean.setSelected(false);
      }
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(gifts, list);
      return list;
   }

   public final ArrayList<GiftBean> copyGiftsPageTwo() {
      Iterable gifts = this.giftsPageTwo;
      for (GiftBean bean : (Iterable<GiftBean>) gifts) {
         bean.setSelected(false);
      }
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(gifts, list);
      return list;
   }

   public final ArrayList<GiftBean> copyGiftsPageThree() {
      Iterable gifts = this.giftsPageThree;
      for (GiftBean bean : (Iterable<GiftBean>) gifts) {
         bean.setSelected(false);
      }
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(gifts, list);
      return list;
   }

   /**
    * Same as the gift copies but over games; an empty set returns an empty list.
    */
   public final ArrayList<GameBean> copyGames() {
      Iterable gameSet = this.games;
      for (GameBean bean : (Iterable<GameBean>) gameSet) {
         bean.setSelected(false);
      }
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(gameSet, list);
      return list;
   }

   public final ArrayList<GiftBean> copyBackpackGifts() {
      Iterable gifts = this.backpackGifts;
      for (GiftBean bean : (Iterable<GiftBean>) gifts) {
         bean.setSelected(false);
      }
      ArrayList list = new ArrayList<>();
      CollectionUtils.copyInto(gifts, list);
      return list;
   }

   /**
    * Clears selection on the shared CountryBean objects, then returns a new list over them, so
    * reordering or adding to the result leaves countries unchanged.
    */
   public final ArrayList<CountryBean> getCountryList() {
      ArrayList list = this.countries;
      for (CountryBean bean : (ArrayList<CountryBean>) list) {
         bean.setSelected(false);
      }
      return new ArrayList(list);
   }
}
