/*
 * Sends a backpack gift to a set of users in the current room, as a three-argument callback that
 * takes the gift, a user list and a count. It reads the room id from the shared static
 * RoomFragment.roomState and sends nothing when that is null. User beans are reduced to their ids
 * before GroupChatManager.sendBackpackGift$default is called, with an ActionDispatcher bound to
 * the owning fragment and the gift as the result callback.
 */
package app.room;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.UserBean;

import app.chat.GroupChatManager;
import app.level.ActionDispatcher;
import app.liveroom.ChatRoomRtcController;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.params.KeyParamsBuilder;

import java.util.ArrayList;

public final class GiftSendToUsersAction implements Function3 {
    public final RoomFragment owner;

    public GiftSendToUsersAction(RoomFragment roomFragment) {
        this.owner = roomFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GiftBean giftBean = (GiftBean) obj;
        Iterable iterable = (ArrayList) obj2;
        // obj3 must be a non-null Integer; unboxing null here throws.
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(giftBean, "gift");
        Intrinsics.checkNotNullParameter(iterable, "users");
        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
        if (chatRoomRtcController != null) {
            Lazy chatManager = GroupChatManager.instance;
            GroupChatManager groupChatManager = GroupChatManager.getInstance();
            int i = chatRoomRtcController.roomId;
            // Initial capacity is the users' size when the iterable is a Collection, otherwise 10;
            // for example users A (id 7) and B (id 9) become the id list [7, 9].
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (UserBean userBean : (Iterable<UserBean>) iterable) {
                arrayList.add(Integer.valueOf(userBean.userId()));
            }
            GroupChatManager.sendBackpackGift$default(groupChatManager, i, giftBean, new ArrayList(arrayList), intValue, false, new ActionDispatcher(5, this.owner, giftBean), 64);
        }
        return Unit.INSTANCE;
    }
}
