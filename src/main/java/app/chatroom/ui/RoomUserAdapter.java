/*
 * Binds user rows for a room member list with an avatar, nickname, medals and VIP name colour.
 * Medals are sized at 16 dp rather than the 20 dp the other user adapters pass. Each row shows the
 * ivAdminTip icon when the user is in the mic queue or is the room creator, and always shows the
 * ivAtUser icon. Both checks read the static room state from RoomFragment at bind time. Errors
 * inside binding are caught and printed.
 */
package app.chatroom.ui;

import app.level.CallbackDispatcher;

import app.chatroom.ui2.RoomInfoDialog;

import app.room.RoomFragment;

import app.liveroom.ChatRoomRtcController;

import kotlin.Result;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UserItemBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import app.gift.VipLevelConfig;

import util.ResourceUtils;

import graphics.BitmapPoolProvider;

import kotlin.ResultKt;

import adapter.BaseListAdapter;

public final class RoomUserAdapter extends BaseListAdapter {
    public final RoomInfoDialog dialog;

    public RoomUserAdapter(RoomInfoDialog roomUserListDialog) {
        // Shares its row layout resource with the other user-list adapters. The dialog reference
        // is stored but not read in convert.
        super(2131558811);
        Intrinsics.checkNotNullParameter(roomUserListDialog, "roomUserListDialog");
        this.dialog = roomUserListDialog;
    }

    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        UserItemBinding binding = UserItemBinding.bind(baseViewHolder.itemView);
        TextView textView = (TextView) binding.tvName;
        Object result;
        try {
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = userBean.getAvatar();
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
            RoomBinder.bindAvatar(roomBinder, avatar, shapeableImageView, null, null, VipLevelConfig.canShowAnimForUser(userBean), null, 44);
            textView.setText(userBean.getNickname());
            Context context = getContext();
            LinearLayout linearLayout = (LinearLayout) binding.lyMedal;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyMedal");
            RoomBinder.bindMedals(context, userBean, linearLayout, ResourceUtils.dpToPx(16), ResourceUtils.dpToPx(16), ResourceUtils.dpToPx(1), new CallbackDispatcher(this, 6), 128);
            BitmapPoolProvider.setTextColorRes(textView, 2131101055);
            RoomBinder.bindNameColor(userBean.getVip_level(), textView);
            // Mic-queue membership is checked first; the creator check runs only when the user is
            // not in the queue or there is no room state. For example, a creator not in the queue
            // still gets the icon through the second check, and with no room state at all the icon
            // is hidden.
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            ImageView imageView = (ImageView) binding.ivAdminTip;
            // Every branch sets the visibility explicitly because rows are recycled. Without that,
            // a row reused from an admin would keep the icon.
            if (chatRoomRtcController == null || !chatRoomRtcController.isUserInMicQueue(userBean.userId())) {
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 == null || !chatRoomRtcController2.isCreator(userBean.userId())) {
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTip");
                    imageView.setVisibility(8);
                } else {
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTip");
                    imageView.setVisibility(0);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTip");
                imageView.setVisibility(0);
            }
            ImageView imageView2 = (ImageView) binding.ivAtUser;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivAtUser");
            // Shown for every row, with no condition.
            imageView2.setVisibility(0);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
