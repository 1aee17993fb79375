/*
 * Carries out a backpack gift send from a gift, a list of selected users and a count. It looks up
 * the current room and sends to a single user. It then hands completion to a GiftActionLambda that
 * updates the owning fragment's gift counts.
 */
package app.level;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.UserBean;

import java.util.ArrayList;

import app.gift2.GiftWallFragment;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.CollectionUtils;
import app.util.SdkUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.chat.GroupChatManager;

// Sends the chosen gift to the first selected user; action 0 serves GiftSupportFragment, any other value GiftWallFragment.
public final class GiftSendLambda implements Function3 {

    /**
     * Must match the fragment's type, since invoke casts the fragment according to this value.
     */
    public final int action;

    public final BindingFragment fragment;

    public GiftSendLambda(BindingFragment bindingFragment, int action) {
        this.action = action;
        this.fragment = bindingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        BindingFragment bindingFragment = this.fragment;
        switch (this.action) {
            case 0: {
                GiftBean giftBean = (GiftBean) obj;
                ArrayList arrayList = (ArrayList) obj2;
                int count = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(giftBean, "gift");
                Intrinsics.checkNotNullParameter(arrayList, "users");
                // Only the first user in the list receives the gift, whatever the list's size.
                UserBean userBean = (UserBean) CollectionUtils.first(arrayList);
                Lazy senderHolder = GroupChatManager.sharedLazy;
                GroupChatManager giftSender = GroupChatManager.getInstance();
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // When no room state is set, the gift is sent with room id 0.
                int roomId = chatRoomRtcController != null ? chatRoomRtcController.roomId : 0;
                ArrayList userIds = SdkUtils.newArrayList(new Integer[]{userBean.userId()});
                GiftSupportFragment giftSupportFragment = (GiftSupportFragment) bindingFragment;
                UserBean userBean2 = giftSupportFragment.userBean;
                // The fragment's user must be set before a send. The flag passed on is true when
                // that user is not the current user.
                Intrinsics.checkNotNull(userBean2);
                // The completion lambda captures this fragment and gift, so GiftActionLambda case
                // 0 updates the supporter ranks and reloads user info.
                GroupChatManager.sendBackpackGift(giftSender, roomId, giftBean, userIds, count, !userBean2.isSelf(), new GiftActionLambda(0, giftSupportFragment, giftBean), 64);
                return unit;
            }
            default: {
                GiftBean giftBean2 = (GiftBean) obj;
                ArrayList arrayList2 = (ArrayList) obj2;
                int count2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(giftBean2, "gift");
                Intrinsics.checkNotNullParameter(arrayList2, "users");
                UserBean userBean3 = (UserBean) CollectionUtils.first(arrayList2);
                Lazy senderHolder2 = GroupChatManager.sharedLazy;
                GroupChatManager giftSender2 = GroupChatManager.getInstance();
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                int roomId2 = chatRoomRtcController2 != null ? chatRoomRtcController2.roomId : 0;
                ArrayList userIds2 = SdkUtils.newArrayList(new Integer[]{userBean3.userId()});
                GiftWallFragment giftWallFragment = (GiftWallFragment) bindingFragment;
                UserBean userBean4 = giftWallFragment.user;
                Intrinsics.checkNotNull(userBean4);
                // Action 9 has no case of its own in GiftActionLambda and so reaches its gift-wall
                // default branch.
                GroupChatManager.sendBackpackGift(giftSender2, roomId2, giftBean2, userIds2, count2, !userBean4.isSelf(), new GiftActionLambda(9, giftWallFragment, giftBean2), 64);
                return unit;
            }
        }
    }
}
