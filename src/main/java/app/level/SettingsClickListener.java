/*
 * Click handler whose only state is type, which selects one of twenty-two actions. They open the
 * group chat, web pages at fixed addresses or at URLs from the server-supplied H5 URL bean, level
 * info for the current room, dialog fragments for mic, ranking and video settings, or an image
 * picker; others leave the room or show a restart dialog that switches the API environment. Room
 * actions read the static RoomFragment.roomState and do nothing when it is null, and URL actions
 * do nothing when the bean or its field is null. Types 0, 11 and 16 only check the view.
 */
package app.level;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.prilevio.app.ui.mine.LevelInfoActivity;
import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.H5UrlBean;

import util.DebouncingClickListener;
import util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import analytics.Analytics;
import app.params.KeyParamsBuilder;
import app.chat.GroupChatManager;
import app.chat.ChatSession;
import app.chat.ApiEnvSwitcher;
import app.core.AppServiceLocator;
import app.room.RoomFragment;
import app.liveroom.ChatRoomRtcController;
import core.AppContext;
import app.chatroom.ui2.MicSettingsFragment;
import app.lifecycle.WebNavigator;
import anim.player.ImagePickerHelper;
import app.settings.UploadCallback;
import app.dialog2.MessageDialog;
import app.dialog3.RankFragment;
import app.ktv2.VideoAutoSettingsFragment;
import util.JsonUtils;
import callback.ViewCallback;

public final class SettingsClickListener extends DebouncingClickListener {
    /**
     * Picks the branch; 21 and any value outside 0–20 open the group chat, as types 1 and 10 do.
     */
    public final int type;

    public SettingsClickListener(int i) {
        super();
        this.type = i;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                Lazy lazy2 = GroupChatManager.sharedLazy;
                // getInstance is called and its result null-checked through getClass before the
                // static openGroupChat call.
                GroupChatManager.getInstance().getClass();
                GroupChatManager.openGroupChat();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                String str = ChatSession.currentGroupId;
                H5UrlBean h5UrlBean = AppServiceLocator.getInstance().h5Url;
                String cp_url;
                // Opens cp_url only when both the server bean and that URL are present; otherwise
                // the click does nothing.
                if (h5UrlBean != null && (cp_url = h5UrlBean.getCp_url()) != null) {
                    WebViewActivity.companion.getClass();
                    WebNavigator.open(cp_url, true);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // Types 3 and 4 both open level info for the active room's id, started from the
                // application context; with no active room nothing happens.
                if (chatRoomRtcController != null) {
                    int i = LevelInfoActivity.defaultValue;
                    Application application = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(application, "getApp(...)");
                    AppContext.startLevelInfo(application, chatRoomRtcController.roomId);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    int i2 = LevelInfoActivity.defaultValue;
                    Application application2 = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(application2, "getApp(...)");
                    AppContext.startLevelInfo(application2, chatRoomRtcController2.roomId);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                MicSettingsFragment micSettingsFragment = new MicSettingsFragment();
                // An empty Bundle is set as arguments before showing, as types 19 and 20 also do.
                micSettingsFragment.setArguments(new Bundle());
                micSettingsFragment.showDialog();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                if (chatRoomRtcController3 != null) {
                    // Leaves the active room, if there is one.
                    chatRoomRtcController3.leaveRoom();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                String str2 = ChatSession.currentGroupId;
                H5UrlBean h5UrlBean2 = AppServiceLocator.getInstance().h5Url;
                String video_help;
                // Same pattern as type 2, using the video_help URL.
                if (h5UrlBean2 != null && (video_help = h5UrlBean2.getVideo_help()) != null) {
                    WebViewActivity.companion.getClass();
                    WebNavigator.open(video_help, true);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                // Starts the image picker with UploadCallback.INSTANCE as the callback.
                ImagePickerHelper.launch(0.0f, 0.0f, false, null, UploadCallback.INSTANCE, 15);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(view, "v");
                WebViewActivity.companion.getClass();
                // Types 9 and 13 open the same fixed privacy page, and type 12 a fixed terms page;
                // these need no server data.
                WebNavigator.open("https://files.example/file/PrivacyPolicy.html", true);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "v");
                Lazy lazy22 = GroupChatManager.sharedLazy;
                GroupChatManager.getInstance().getClass();
                GroupChatManager.openGroupChat();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(view, "v");
                WebViewActivity.companion.getClass();
                WebNavigator.open("https://files.example/activity/html/terms.html", true);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(view, "v");
                WebViewActivity.companion.getClass();
                WebNavigator.open("https://files.example/file/PrivacyPolicy.html", true);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(view, "v");
                // The dialog is attached to the top activity, which is asserted non-null, so a
                // null top activity throws here.
                Activity topActivity = ResourceUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity(...)");
                MessageDialog messageDialog = new MessageDialog(topActivity);
                messageDialog.setMessage("切换环境配置，自动重启后生效");
                messageDialog.setOkText("立即重启");
                // Confirming runs ApiEnvSwitcher built with false; type 15 builds the same dialog
                // with true. The switch happens only if the user confirms.
                messageDialog.confirmListener = new ApiEnvSwitcher(false);
                messageDialog.show();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(view, "v");
                Activity topActivity2 = ResourceUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity2, "getTopActivity(...)");
                MessageDialog messageDialog2 = new MessageDialog(topActivity2);
                messageDialog2.setMessage("切换环境配置，自动重启后生效");
                messageDialog2.setOkText("立即重启");
                messageDialog2.confirmListener = new ApiEnvSwitcher(true);
                messageDialog2.show();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 17:
                Intrinsics.checkNotNullParameter(view, "v");
                // Hands the clicked view to JsonUtils.withView together with a ViewCallback built
                // with 1.
                JsonUtils.withView(view, new ViewCallback(1));
                return;
            case 18:
                Intrinsics.checkNotNullParameter(view, "v");
                String str3 = ChatSession.currentGroupId;
                H5UrlBean h5UrlBean3 = AppServiceLocator.getInstance().h5Url;
                String box_url;
                // Same pattern as type 2, using box_url.
                if (h5UrlBean3 != null && (box_url = h5UrlBean3.getBox_url()) != null) {
                    WebViewActivity.companion.getClass();
                    WebNavigator.open(box_url, true);
                    return;
                }
                return;
            case 19:
                Intrinsics.checkNotNullParameter(view, "v");
                // The ranking event is logged before the ranking dialog opens.
                Analytics.logEvent("Activity_Home_Ranking");
                RankFragment rankFragment = new RankFragment();
                rankFragment.setArguments(new Bundle());
                rankFragment.showDialog();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(view, "v");
                VideoAutoSettingsFragment videoAutoSettingsFragment = new VideoAutoSettingsFragment();
                videoAutoSettingsFragment.setArguments(new Bundle());
                videoAutoSettingsFragment.showDialog();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Lazy lazy3 = GroupChatManager.sharedLazy;
                GroupChatManager.getInstance().getClass();
                GroupChatManager.openGroupChat();
                return;
        }
    }
}
