/*
 * Sends a backpack gift to one user when the gift picker reports a choice. invoke takes the chosen
 * GiftBean and an integer count and works out the current room id. It then passes GroupChatManager
 * a one-element recipient list holding this user's id. A GiftSendCallback built from the picker
 * dialog, the gift and the profile fragment receives the outcome.
 */
package app.family.ui;

import app.chat.GroupChatManager;
import app.gift.box.GiftUserDialog;
import app.gift.send.GiftSendCallback;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.params.KeyParamsBuilder;
import app.util.SdkUtils;

import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import util.ResourceUtils;

public final class GiftSendHandler implements Function3<Object, Object, Object, Unit> {
    public final UserBean user;
    public final GiftUserDialog callback;
    public final BaseUserInfoFragment dialog;

    public GiftSendHandler(UserBean userBean, GiftUserDialog giftUserDialog, BaseUserInfoFragment baseUserInfoFragment) {
        this.user = userBean;
        this.callback = giftUserDialog;
        this.dialog = baseUserInfoFragment;
    }

    @Override
    public final Unit invoke(Object giftArg, Object usersArg, Object countArg) {
        GiftBean gift = (GiftBean) giftArg;
        // The count can arrive as any Number and is narrowed to int.
        int count = ((Number) countArg).intValue();
        GroupChatManager chatManager = GroupChatManager.getInstance();
        ChatRoomRtcController currentRoom;
        int roomId;
        // The room id is only known while the chat room screen is on top.
        if (ResourceUtils.getTopActivity() instanceof ChatRoomActivity && (currentRoom = RoomFragment.roomState) != null) {
            // Example: with the chat room on top and a room state whose id is 1234, the gift is
            // sent for room 1234; in every other case room 0 is used.
            roomId = currentRoom.roomId;
        } else {
            roomId = 0;
        }
        UserBean userBean = this.user;
        // The boolean is true only when there is no room state, a case in which roomId is always
        // 0.
        GroupChatManager.sendBackpackGift$default(chatManager, roomId, gift, SdkUtils.newArrayList(new Integer[]{userBean.userId()}), count,
                RoomFragment.roomState == null, new GiftSendCallback(this.callback, gift, this.dialog), 64);
        return Unit.INSTANCE;
    }
}
