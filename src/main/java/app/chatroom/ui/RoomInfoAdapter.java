/*
 * Fills user rows for a room info screen with an avatar, the nickname, medals and a name colour
 * taken from the VIP level. The avatar is animated only when the user's VIP config allows it, and
 * the admin tip icon is always hidden. The dialog given to the constructor is stored, but convert
 * does not read it. All binding runs inside one try block whose failure is printed and swallowed,
 * so a row that throws partway keeps whatever was set before the throw.
 */
package app.chatroom.ui;

import app.level.CallbackDispatcher;

import app.chatroom.ui2.RoomInfoFragment;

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

public final class RoomInfoAdapter extends BaseListAdapter {
    public final RoomInfoFragment dialog;

    public RoomInfoAdapter(RoomInfoFragment roomInfoDialog) {
        // Uses the same row layout resource as the other user-list adapters and reads it through
        // UserItemBinding.
        super(2131558811);
        Intrinsics.checkNotNullParameter(roomInfoDialog, "roomInfoDialog");
        this.dialog = roomInfoDialog;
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
            ImageView imageView = (ImageView) binding.ivAdminTip;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTip");
            // Hidden with no condition, unlike the member adapters, which show it for mic-queue
            // members and the room creator.
            imageView.setVisibility(8);
            Context context = getContext();
            LinearLayout linearLayout = (LinearLayout) binding.lyMedal;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyMedal");
            RoomBinder.bindMedals(context, userBean, linearLayout, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(1), new CallbackDispatcher(this, 5), 128);
            // The base colour is set first and bindNameColor runs after it, so any VIP colour it
            // applies wins over the base.
            BitmapPoolProvider.setTextColorRes(textView, 2131101055);
            RoomBinder.bindNameColor(userBean.getVip_level(), textView);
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
