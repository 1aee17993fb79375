/*
 * Binds user rows for a list of room requests with medals, name colour, avatar and nickname, plus
 * a group of request controls shown only to a room creator or admin. Whether the controls appear
 * depends on the static room state read from RoomFragment at bind time, not on the row's user. As
 * a result, every row bound while that state is unchanged gets the same visibility. Binding errors
 * are caught and printed rather than thrown.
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

public final class RoomRequestAdapter extends BaseListAdapter {
    public final RoomInfoDialog dialog;

    public RoomRequestAdapter(RoomInfoDialog roomUserListDialog) {
        // Uses the same row layout as the other user-list adapters, accessed through
        // UserItemBinding.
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
        LinearLayout linearLayout2 = (LinearLayout) binding.lyRequestOp;
        TextView textView = (TextView) binding.tvName;
        Object result;
        try {
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyRequestOp");
            // The controls are hidden first so a row that fails to bind never shows them. The final
            // check below sets their real visibility.
            linearLayout2.setVisibility(8);
            RoomBinder roomBinder = RoomBinder.instance;
            Context context = getContext();
            LinearLayout linearLayout3 = (LinearLayout) binding.lyMedal;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "lyMedal");
            // The three sizes are converted from dp to pixels here, so the medals scale with
            // screen density. The CallbackDispatcher receives this adapter.
            RoomBinder.bindMedals(context, userBean, linearLayout3, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(1), new CallbackDispatcher(this, 7), 128);
            Intrinsics.checkNotNullExpressionValue(textView, "tvName");
            BitmapPoolProvider.setTextColorRes(textView, 2131101055);
            // The base text colour goes on first and the VIP colour on top, so the level-based
            // colour is the one left.
            RoomBinder.bindNameColor(userBean.getVip_level(), textView);
            String avatar = userBean.getAvatar();
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
            RoomBinder.bindAvatar(roomBinder, avatar, shapeableImageView, null, null, VipLevelConfig.canShowAnimForUser(userBean), null, 44);
            textView.setText(userBean.getNickname());
            // roomState is a static field, so it reflects whatever room state RoomFragment
            // currently holds. It may be null.
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            // Without room state the controls are hidden. Because this runs last inside the try,
            // an exception earlier in binding leaves them hidden.
            linearLayout2.setVisibility((chatRoomRtcController == null || !chatRoomRtcController.isCreatorOrAdmin()) ? 8 : 0);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // On success the result is Unit and nothing is printed. On failure the stack trace is
        // printed and the row stays as far as binding got.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
