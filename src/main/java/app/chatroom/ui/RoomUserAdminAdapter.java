/*
 * Binds user rows for an admin view of room members with an avatar, nickname, 20 dp medals and VIP
 * name colour. The ivAdminTip icon is shown when the static room state reports the user in the mic
 * queue or as the room creator. Apart from medal size, this matches the member adapter, but it
 * never touches the ivAtUser icon, so that view keeps whatever the layout gives it. Any exception
 * in binding is printed and swallowed.
 */
package app.chatroom.ui;

import app.level.CallbackDispatcher;

import app.chatroom.ui2.RoomInfoDialog;

import app.liveroom.ChatRoomRtcController;

import app.room.RoomFragment;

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

public final class RoomUserAdminAdapter extends BaseListAdapter {
    public final RoomInfoDialog dialog;

    public RoomUserAdminAdapter(RoomInfoDialog roomUserListDialog) {
        // Uses the same row layout resource as the other user-list adapters. The dialog is stored,
        // but convert does not read it.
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
            // The sizes go through dpToPx so they follow screen density, and the adapter itself is
            // passed to the CallbackDispatcher.
            RoomBinder.bindMedals(context, userBean, linearLayout, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(1), new CallbackDispatcher(this, 8), 128);
            BitmapPoolProvider.setTextColorRes(textView, 2131101055);
            RoomBinder.bindNameColor(userBean.getVip_level(), textView);
            // roomState is read for each row because it is static and may be null; a null state
            // hides the icon.
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            ImageView imageView = (ImageView) binding.ivAdminTip;
            // The two checks run in order: mic-queue membership, then creator. Either match shows
            // the icon. When both fail, or the room state is null, the icon is hidden, which also
            // clears it on a recycled row.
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
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure holds the caught exception, which is only printed.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
