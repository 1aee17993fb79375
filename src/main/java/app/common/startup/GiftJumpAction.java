/*
 * Click action for a full-server gift animation; it opens the gift's chat room. The constructor
 * chosen fixes kind. (activity, cmd) gives kind 0, used by the gift notice in
 * MainActivityCallbacks, which launches the room straight away. (cmd, activity) gives kind 1, used
 * by the crystal notice, which first logs the room id and an analytics click event for the page
 * the user is on. Both paths call ChatRoomLauncher with the activity's context, a null second
 * argument and the command's room id, then return Unit.
 */
package app.common.startup;

import android.content.Context;

import app.room.ChatRoomLauncher;

import com.prilevio.app.ui.MainActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;

import analytics.Analytics;
import strings.StringBuilderUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.Logger2;

public final class GiftJumpAction implements Function0 {
    /**
     * Set only by the constructors: 0 for the direct jump, 1 for the banner jump with logging.
     */
    public final int kind;
    public final MainActivity activity;
    public final RoomGiftCmd cmd;

    public GiftJumpAction(MainActivity mainActivity, RoomGiftCmd roomGiftCmd) {
        this.kind = 0;
        this.activity = mainActivity;
        this.cmd = roomGiftCmd;
    }

    public GiftJumpAction(RoomGiftCmd roomGiftCmd, MainActivity mainActivity) {
        this.kind = 1;
        this.cmd = roomGiftCmd;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        RoomGiftCmd roomGiftCmd = this.cmd;
        switch (i) {
            case 0:
                int giftTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                int giftLaunchFlag = ChatRoomActivity.launchFlag;
                Context context = mainActivity.getContext();
                long roomId = roomGiftCmd.getRoom_id();
                ChatRoomLauncher.launch(context, null, roomId);
                break;
            // Any kind other than 0 takes this branch, though the constructors only produce 1.
            default:
                int bannerTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                // The room id is wrapped between the two given strings to form the log line.
                String message = StringBuilderUtils.wrap(roomGiftCmd.getRoom_id(), "点击爆水晶横幅跳转房间[", "]");
                Logger2.info(message);
                String currentPageName = mainActivity.currentPageName;
                if (currentPageName != null) {
                    // The current page name must match one of three pages exactly. A null or
                    // unknown name logs no click event, but the room still opens.
                    switch (currentPageName.hashCode()) {
                        case 61817253:
                            if (currentPageName.equals("TUIC2CChatViewController")) {
                                Analytics.logEvent("Activity_PrivateChat_Click");
                                break;
                            }
                            break;
                        case 474215280:
                            if (currentPageName.equals("TUIGroupChatViewController")) {
                                Analytics.logEvent("Activity_GroupChat_Click");
                                break;
                            }
                            break;
                        case 975318330:
                            if (currentPageName.equals("GMainTabBarController")) {
                                Analytics.logEvent("Activity_MainTab_Click");
                                break;
                            }
                            break;
                    }
                }
                int bannerLaunchFlag = ChatRoomActivity.launchFlag;
                Context bannerContext = mainActivity.getContext();
                long bannerRoomId = roomGiftCmd.getRoom_id();
                ChatRoomLauncher.launch(bannerContext, null, bannerRoomId);
                break;
        }
        return unit;
    }
}
