/*
 * Adapts the chat UI kit's event proxy to this app. Callbacks forward to app helpers such as
 * RoomBinder, VipLevelConfig and AppHelper, answer from ChatSession and its shared data cache, or
 * start an asynchronous API request whose result reaches the kit's callback through a task or a
 * CallbackAdapter. String user ids from the kit are parsed to ints where the app APIs take
 * numbers, and the logged-in user is copied into the kit's UserBean. No state is kept between
 * calls.
 */
package app.gift;

import app.chat.GroupChatManager;
import app.chat.ChatSession;
import app.chat.CallbackAdapter;
import app.chat.FriendCheckTask;
import app.chat.FaceGroupLoader;

import kotlin.Lazy;

import app.core.AppServiceLocator;

import app.params.KeyParamsBuilder;

import app.api.RoomApi;
import app.api.UserApi;

import app.parcel.CompanionFactory;

import net.ellazo.ApiClient;

import app.api2.RoomService;

import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import base.AppHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.timcommon.bean.LevelUIBean;
import com.tencent.qcloud.tuikit.timcommon.bean.UserBean;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import maps.MapBuilder;

public final class ChatUiEventProxy implements CommonUIKitEventProxy {
    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void bindRoomTag(int i, ImageView imageView, TextView textView, View view) {
        Intrinsics.checkNotNullParameter(imageView, "ivTapIcon");
        Intrinsics.checkNotNullParameter(textView, "tvTagMsg");
        RoomBinder.bindRoomTag(i, imageView, textView);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void bindUserHeaderInfo(String str, ImageView imageView, String str2, ImageView imageView2, boolean z) {
        Intrinsics.checkNotNullParameter(imageView, "ivPhoto");
        // The second id string becomes the headgear of a new HeadgearBean whose other field is
        // null.
        RoomBinder.INSTANCE.bindHeadgear(str, imageView, new HeadgearBean(str2, null), imageView2, z, null);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void checkFriendships(String str, CommonUIKitEventProxy.Callback callback) {
        Intrinsics.checkNotNullParameter(str, "uid");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Lazy lazy = GroupChatManager.sharedLazy;
        GroupChatManager.getInstance().getClass();
        UserApi userApi = UserApi.INSTANCE;
        // Integer.parseInt throws NumberFormatException for a non-numeric uid before any request
        // is sent. The fetched user details reach the callback through FriendCheckTask.
        userApi.executeAsync(userApi.getUserDetails(Integer.parseInt(str)), new FriendCheckTask(str, callback, 0));
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final UserBean getLoginUser() {
        LoginUserBean.Companion.getClass();
        // With no logged-in user, every field falls back to null or 0. The user id becomes the
        // four-letter string "null", because String.valueOf receives a null Integer.
        LoginUserBean user = CompanionFactory.getLoginUser();
        UserBean userBean = new UserBean();
        userBean.setNickname(user != null ? user.getNickname() : null);
        userBean.setAvatar(user != null ? user.getAvatar() : null);
        userBean.sex = user != null ? user.getSex() : 0;
        userBean.country_name = user != null ? user.getCountry_name() : null;
        userBean.vip_level = user != null ? user.getVip_level() : 0;
        userBean.setUserId(String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
        String headgear = null;
        if (user != null) {
            HeadgearBean headgearBean = user.getHeadgear();
            if (headgearBean != null) {
                // Only the headgear's SVGA URL is copied; a user without headgear leaves it null.
                headgear = headgearBean.getHead_svga();
            }
        }
        userBean.headgear = headgear;
        userBean.lion_emoji_enable = user != null ? user.getLion_emoji_enable() : 0;
        return userBean;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final int getTribeLevelRes(int i) {
        Map map = VipLevelConfig.userLevelRanges;
        // The tribe level is passed unchanged to the charm-level icon lookup.
        return VipLevelConfig.getCharmLevelIconRes(i);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void getUserInfo(String str, CommonUIKitEventProxy.Callback callback) {
        Intrinsics.checkNotNullParameter(str, "uid");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str2 = ChatSession.currentGroupId;
        // The lookup result is passed back through a CallbackAdapter that wraps the kit's
        // callback.
        ChatSession.fetchUserInfo(AppServiceLocator.getDataCache(), str, 0, new CallbackAdapter(2, callback), null, null, 24);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final LevelUIBean getVIPLevelUIBean(int i) {
        Map map = VipLevelConfig.userLevelRanges;
        LevelPrivilegeConfigBean levelPrivilegeConfig = VipLevelConfig.getLevelPrivilegeConfig(i);
        // A level with no privilege config yields null, so callers must handle a missing bean.
        // Otherwise the name, message and id hex values, background URL and animation flag are
        // copied.
        if (levelPrivilegeConfig != null) {
            return new LevelUIBean(levelPrivilegeConfig.getNameHex(), levelPrivilegeConfig.getMsgHex(), levelPrivilegeConfig.getIdHex(), levelPrivilegeConfig.getMsgBgUrl(), levelPrivilegeConfig.getCanShowAnimImage());
        }
        return null;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final boolean isFriend(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        String str2 = ChatSession.currentGroupId;
        return AppServiceLocator.getDataCache().isFriend(str);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final boolean isFullServerCommunityId(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        String str2 = ChatSession.currentGroupId;
        // This is false whenever no group is current, since equals on a non-null id never matches
        // null.
        return str.equals(ChatSession.currentGroupId);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final boolean isStatusInRoom(String str) {
        Lazy lazy = GroupChatManager.sharedLazy;
        GroupChatManager.getInstance().getClass();
        boolean z = false;
        // A null status is false. Otherwise a status containing ROOM or GAMING counts, so
        // "IN_ROOM" gives true and "IDLE" gives false.
        if (str != null && StringUtils.contains(str, "ROOM", false)) {
            return true;
        }
        GroupChatManager.getInstance().getClass();
        if (str != null && StringUtils.contains(str, "GAMING", false)) {
            return true;
        }
        return z;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final boolean isSuperAdmin(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        String str2 = ChatSession.currentGroupId;
        return AppServiceLocator.getDataCache().isOnline(str);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final boolean isSystemAccount(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        String str2 = ChatSession.currentGroupId;
        ChatSession dataCache = AppServiceLocator.getDataCache();
        // blockedUids is a Kotlin Lazy, so the first read of its value builds the set.
        return ((LinkedHashSet) dataCache.blockedUids.getValue()).contains(str);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void loadFaceList(int i, CommonUIKitEventProxy.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = ChatSession.currentGroupId;
        ChatSession dataCache = AppServiceLocator.getDataCache();
        CallbackAdapter callbackAdapter = new CallbackAdapter(1, callback);
        dataCache.getClass();
        ApiClient userApi = UserApi.INSTANCE;
        ApiClient roomApi = RoomApi.INSTANCE;
        // The request carries method=face_list and type set to the requested face type, and it is
        // posted to /room/roomservice.
        HashMap params = MapBuilder.of("method", "face_list");
        HashMap params1 = MapBuilder.put(params, "type", i);
        // The room API creates the service, but the call runs through the user API's client;
        // checkNotNull throws if no service is created.
        Object service = roomApi.createApi();
        Intrinsics.checkNotNull(service);
        // FaceGroupLoader is given the adapter and the face type to handle the response.
        userApi.executeAsync(((RoomService) service).post(params1, "/room/roomservice"), new FaceGroupLoader(callbackAdapter, i, 0));
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
    public final void startVerifyUserActivity(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "uid");
        // As in checkFriendships, a non-numeric uid throws NumberFormatException.
        AppHelper.startVerifyUserActivity(context, Integer.parseInt(str));
    }
}
