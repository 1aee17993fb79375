/*
 * Callback object with two behaviours, chosen by which constructor ran. Variant 0 handles the
 * arrival of a message sender's user info: it checks that the row still belongs to that user, then
 * sets admin or tribe tags, VIP message styling, medals and level icons. Variant 1 configures an
 * async request, sending success to a user-info cache callback and errors to a dialog handler. The
 * five Object fields hold different types in each variant, so each one is cast to whatever its
 * variant stored.
 */
package app.chatroom.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ChatSession;
import app.chat.UserInfoCacheCallback;
import app.core.AppServiceLocator;
import app.game.DialogCallbackHandler;
import app.gift.RoomBinder;
import app.gift.VipLevelConfig;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.room2.RoomChatFragment;
import app.ui.binding.ChatMsgItemBinding;

import util.ResourceUtils;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import net.ellazo.ResponseCallbacks;

import vote.VoteDialogChoiceListener;

import java.util.Map;

public final class VipUserBinder implements Function1 {
    public final int variant;
    /**
     * In variant 0, binding holds the row's ChatMsgItemBinding and callback a second
     * ChatMsgItemBinding. In variant 1, binding is a String and callback a Function1.
     */
    public final Object binding;
    public final Object itemHolder;
    public final Object this$0;
    public final Object message;
    public final Object callback;

    /**
     * Variant 1 constructor: the ChatSession goes into itemHolder, the string into binding, the
     * first function into callback, the user into this$0 and the second function into message.
     */
    public VipUserBinder(ChatSession appDataCache, String str, Function1 function1, UserBean userBean, Function1 function12) {
        this.variant = 1;
        this.itemHolder = appDataCache;
        this.binding = str;
        this.callback = function1;
        this.this$0 = userBean;
        this.message = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.message;
        Object obj3 = this.this$0;
        Object obj4 = this.callback;
        Object obj5 = this.binding;
        Object obj6 = this.itemHolder;
        int i = this.variant;
        int i2 = 0;
        switch (i) {
            case 0:
                UserBean userBean = (UserBean) obj;
                Intrinsics.checkNotNullParameter(userBean, "user");
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj6;
                // Rows can be recycled before the user info arrives, so the item view's tag is
                // compared with the user's id as text. If the row now shows another user, nothing
                // is changed; for example, a tag of "42" with userId 42 binds, while a tag of "57"
                // is skipped.
                if (Intrinsics.areEqual(baseViewHolder.itemView.getTag().toString(), String.valueOf(userBean.userId()))) {
                    ChatMsgItemBinding cardBinding = (ChatMsgItemBinding) obj5;
                    View view = cardBinding.actionIcon;
                    Intrinsics.checkNotNullExpressionValue(view, "ivTribeTag");
                    // Both tags start hidden so a recycled row drops tags from its previous user.
                    // The block below turns one back on when a check matches.
                    view.setVisibility(8);
                    View view2 = cardBinding.iconTwo;
                    Intrinsics.checkNotNullExpressionValue(view2, "ivAdminTag");
                    view2.setVisibility(8);
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) obj3;
                    TUIMessageInterface tUIMessageInterface = (TUIMessageInterface) obj2;
                    boolean z = true;
                    // the tribe info is only requested when no admin tag was shown
                    adminTag:
                    {
                        // Mic-queue membership is checked before creator status. Each match shows
                        // the admin tag and leaves the block, skipping the later checks, and a
                        // null room state skips its check without showing the tag.
                        if (chatRoomRtcController != null) {
                            chatMessageAdapter.fragment.getClass();
                            if (chatRoomRtcController.isUserInMicQueue(RoomChatFragment.getSenderId(tUIMessageInterface))) {
                                view2.setVisibility(0);
                                break adminTag;
                            }
                        }
                        ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                        if (chatRoomRtcController2 != null) {
                            chatMessageAdapter.fragment.getClass();
                            if (chatRoomRtcController2.isCreator(RoomChatFragment.getSenderId(tUIMessageInterface))) {
                                view2.setVisibility(0);
                                break adminTag;
                            }
                        }
                        String str = ChatSession.currentGroupId;
                        ChatSession appDataCache = AppServiceLocator.getAppDataCache();
                        chatMessageAdapter.fragment.getClass();
                        // Reached only when neither check matched. The tribe info comes back
                        // through the listener, which is handed the holder and the row binding.
                        appDataCache.getTribeInfoList(RoomChatFragment.getSenderId(tUIMessageInterface), new VoteDialogChoiceListener(4, baseViewHolder, cardBinding));
                    }
                    chatMessageAdapter.getClass();
                    Map map = VipLevelConfig.userLevelRanges;
                    // z stays true only for a VIP level above zero; level 0 or below keeps the
                    // default styling.
                    if (userBean.getVip_level() <= 0) {
                        z = false;
                    }
                    if (z) {
                        // The content background follows the VIP level only for text messages.
                        // Text colour and name colour are applied for every message type.
                        boolean z2 = tUIMessageInterface instanceof TextMessageBean;
                        ChatMsgItemBinding cardBinding2 = (ChatMsgItemBinding) obj4;
                        if (z2) {
                            Integer vip_level2 = userBean.getVip_level();
                            FrameLayout frameLayout2 = cardBinding2.footerContainer;
                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "lyContent");
                            RoomBinder.bindMsgBackground(vip_level2, frameLayout2);
                        }
                        Integer vip_level3 = userBean.getVip_level();
                        TextView textView = cardBinding2.captionText;
                        Intrinsics.checkNotNullExpressionValue(textView, "tvText");
                        RoomBinder.bindMsgTextColor(vip_level3, textView);
                        Integer vip_level4 = userBean.getVip_level();
                        TextView textView2 = cardBinding2.subtitleText;
                        Intrinsics.checkNotNullExpressionValue(textView2, "tvName");
                        RoomBinder.bindNameColor(vip_level4, textView2);
                    }
                    Context context = chatMessageAdapter.getContext();
                    LinearLayout linearLayout = cardBinding.rowTwo;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "lyMedal");
                    // Medals are bound for every matched row, whatever its VIP level.
                    RoomBinder.bindMedals(context, userBean, linearLayout, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(1), null, 384);
                    if (userBean.isLevelSignOk()) {
                        int userId = userBean.userId();
                        Integer active_value = userBean.getActive_value();
                        Long wealth_value = userBean.getWealth_value();
                        Long charm_value = userBean.getCharm_value();
                        ImageView imageView = cardBinding.iconOne;
                        Intrinsics.checkNotNullExpressionValue(imageView, "ivActiveLv");
                        ImageView imageView2 = (ImageView) cardBinding.divider;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "ivWealthLv");
                        ImageView imageView3 = cardBinding.iconThree;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "ivCharmLv");
                        RoomBinder.bindLevelIcons(userId, active_value, wealth_value, charm_value, imageView, imageView2, imageView3, 768);
                        // Level icons are bound only when isLevelSignOk holds. The active-level
                        // icon is then hidden again, whatever bindLevelIcons set on it.
                        imageView.setVisibility(8);
                    }
                }
                return unit;
            default:
                // Variant 1 receives the request's callback holder and assigns both of its
                // handlers.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The success handler gets the session, the string, the first function and the
                // value 0 from i2. The error handler gets the user and both functions.
                responseCallbacks.onSuccess = new UserInfoCacheCallback((ChatSession) obj6, (String) obj5, (Function1) obj4, i2);
                responseCallbacks.onError = new DialogCallbackHandler((UserBean) obj3, (Function1) obj4, (Function1) obj2, 2);
                return unit;
        }
    }

    /**
     * Variant 0 constructor: the holder and first binding identify and fill the row, the adapter
     * and message decide the admin tags, and the second binding takes the VIP text styling.
     */
    public VipUserBinder(BaseViewHolder baseViewHolder, ChatMsgItemBinding cardBinding, ChatMessageAdapter chatMessageAdapter, TUIMessageInterface tUIMessageInterface, ChatMsgItemBinding cardBinding2) {
        this.variant = 0;
        this.itemHolder = baseViewHolder;
        this.binding = cardBinding;
        this.this$0 = chatMessageAdapter;
        this.message = tUIMessageInterface;
        this.callback = cardBinding2;
    }
}
