/*
 * One Function1 class that plays several roles for the main screen, picked by kind. Kind 0 fills a
 * ResponseCallbacks builder with kind 1 for success and kind 2 for error. Success hides loading,
 * stores the MatchUserBean on ChatRoomRtcController and opens its room; error hides loading and
 * shows the error. Kinds 3 and 4 handle full-server gift and crystal notices: unless a chat room
 * is on top, they show a gift animation with an over-delay of 5000 and a GiftJumpAction. Kind 5
 * resets a per-user profile tip date, kind 6 logs an analytics event, and any other kind plays a
 * screen gift animation.
 */
package app.common.startup;

import android.content.Context;

import util.ApiEnvHolder;

import app.liveroom.ChatRoomRtcController;
import app.room.ChatRoomLauncher;
import app.parcel.CompanionFactory;

import com.prilevio.app.ui.MainActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.MatchUserBean;

import analytics.Analytics;
import core.Pair2;
import kotlin.Unit;
import text.StringFormat;
import util.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

import util.Logger2;
import util.ResourceUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import util.ErrorToast;

public final class MainActivityCallbacks implements Function1 {
    public final int kind;
    public final MainActivity activity;

    /**
     * kind selects the branch in invoke. Values outside 0 to 6 fall to the screen-animation
     * branch, which needs a String argument.
     */
    public MainActivityCallbacks(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Integer num = null;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) arg;
                int setupTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Both handlers are new instances bound to the same activity.
                responseCallbacks.onSuccess = new MainActivityCallbacks(mainActivity, 1);
                responseCallbacks.onError = new MainActivityCallbacks(mainActivity, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) arg;
                int matchTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                // Loading is hidden first, so it goes away even when the response or its data is
                // null and no room opens.
                mainActivity.hideLoading();
                if (apiResponse != null) {
                    MatchUserBean matchUserBean = (MatchUserBean) apiResponse.getData();
                    if (matchUserBean != null) {
                        // Kept in a static field on ChatRoomRtcController before the room is
                        // launched.
                        ChatRoomRtcController.matchUser = matchUserBean;
                        int launchFlag = ChatRoomActivity.launchFlag;
                        Context context = mainActivity.getContext();
                        long roomId = matchUserBean.getRoom_id();
                        ChatRoomLauncher.launch(context, null, roomId);
                    } else {
                        return unit;
                    }
                }
                return unit;
            case 2:
                Throwable error = (Throwable) arg;
                int errorTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(error, "it");
                mainActivity.hideLoading();
                ErrorToast.show(error);
                return unit;
            case 3:
                RoomGiftCmd giftCmd = (RoomGiftCmd) arg;
                int giftTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(giftCmd, "it");
                mainActivity.getClass();
                Logger2.info(StringFormat.concat("onFullServerGiftNotify:", JsonUtils.toJson(giftCmd)));
                String gift_svga = giftCmd.getGift_svga();
                // A null or empty animation name means no animation and no jump action.
                if (gift_svga != null && gift_svga.length() != 0) {
                    // No notice is shown while a chat room is the top activity.
                    if (!(ResourceUtils.getTopActivity() instanceof ChatRoomActivity)) {
                        // first decides whether to show the notice at all; second is passed on as
                        // the animation's flag.
                        Pair2 giftFlags = mainActivity.resolveGiftNotifyFlags(giftCmd);
                        boolean showGift = ((Boolean) giftFlags.first).booleanValue();
                        if (showGift) {
                            // Same delay value as the crystal branch.
                            giftCmd.setOverDaleyTime(5000L);
                            mainActivity.showGiftAnim(giftCmd, (Boolean) giftFlags.second, new GiftJumpAction(mainActivity, giftCmd));
                        }
                    }
                }
                return unit;
            case 4:
                RoomGiftCmd crystalCmd = (RoomGiftCmd) arg;
                int crystalTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(crystalCmd, "it");
                mainActivity.getClass();
                Logger2.info(StringFormat.concat("onFullServerCrystalNotify:", JsonUtils.toJson(crystalCmd)));
                // Room types 2 and 3 are skipped entirely: they are not cached, logged as shown or
                // animated.
                if (crystalCmd.getRoom_type() != 2 && crystalCmd.getRoom_type() != 3) {
                    String roomKey = String.valueOf(crystalCmd.getRoom_id());
                    // CacheMemoryUtils keeps the command under its room id for 20 seconds. A later
                    // notice for the same room replaces it.
                    CacheMemoryUtils.getInstance().put(roomKey, crystalCmd, 20);
                    if (!(ResourceUtils.getTopActivity() instanceof ChatRoomActivity)) {
                        Pair2 crystalFlags = mainActivity.resolveGiftNotifyFlags(crystalCmd);
                        boolean showCrystal = ((Boolean) crystalFlags.first).booleanValue();
                        if (showCrystal) {
                            // Show events are logged per page, mirroring the click events in
                            // GiftJumpAction. Other pages log nothing, but the animation still
                            // plays.
                            String currentPageName = mainActivity.currentPageName;
                            if (currentPageName != null) {
                                switch (currentPageName.hashCode()) {
                                    case 61817253:
                                        if (currentPageName.equals("TUIC2CChatViewController")) {
                                            Analytics.logEvent("View_PrivateChat_Show");
                                            break;
                                        }
                                        break;
                                    case 474215280:
                                        if (currentPageName.equals("TUIGroupChatViewController")) {
                                            Analytics.logEvent("View_GroupChat_Show");
                                            break;
                                        }
                                        break;
                                    case 975318330:
                                        if (currentPageName.equals("GMainTabBarController")) {
                                            Analytics.logEvent("View_MainTab_Show");
                                            break;
                                        }
                                        break;
                                }
                            }
                            crystalCmd.setOverDaleyTime(5000L);
                            // Passes false as the flag, unlike the gift branch, which passes
                            // second from resolveGiftNotifyFlags.
                            mainActivity.showGiftAnim(crystalCmd, false, new GiftJumpAction(crystalCmd, mainActivity));
                        }
                    }
                }
                return unit;
            case 5:
                int profileTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(arg, "it");
                mainActivity.getClass();
                LoginUserBean.Companion.getClass();
                LoginUserBean currentUser = CompanionFactory.getCurrentUser();
                if (currentUser != null) {
                    // With no current user, num stays null and the key becomes
                    // "EditProfileTipWindow-null".
                    num = Integer.valueOf(currentUser.getId());
                }
                String key = "EditProfileTipWindow-" + num;
                // Writes 0 for the tip date in the preferences ApiEnvHolder returns for this key.
                // apply() writes asynchronously.
                ApiEnvHolder.of(key).preferences.edit().putLong("EditProfileTipDate", 0L).apply();
                return unit;
            case 6:
                int viewTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(arg, "it");
                mainActivity.getClass();
                // The argument is only null-checked; its value is unused.
                Analytics.logEvent("Gama_All_View");
                return unit;
            default:
                String svga = (String) arg;
                int screenTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(svga, "it");
                // arg must be a non-null String; otherwise the cast or the null check throws.
                mainActivity.playScreenGiftAnim(svga);
                return unit;
        }
    }
}
