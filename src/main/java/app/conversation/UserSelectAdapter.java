/*
 * Binds UserBean items into selectable user rows through ItemUserBinding. Each row shows the
 * nickname, hides the secondary text and loads the avatar through RoomBinder. It also shows a
 * checkbox whose state mirrors the item's isSelected flag. A throw while binding is caught and its
 * stack trace printed, so the list goes on binding other rows.
 */
package app.conversation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.ui.member.ItemUserBinding;
import app.gift.RoomBinder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserSelectAdapter extends BaseListAdapter<UserBean> {
    public UserSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The selectable user rows (song_item_user_select_text), as MemberSelectFragment creates it. */
    public UserSelectAdapter(MemberSelectFragment host) {
        this(com.prilevio.app.R.layout.song_item_user_select_text);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserBean userBean) {
        UserBean item = userBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemUserBinding itemUserBinding = ItemUserBinding.bind(baseViewHolder.itemView);
        // Fetched outside the try, so a failure here is not caught by the block below.
        CheckBox checkbox = (CheckBox) itemUserBinding.checkbox;
        Object result;
        try {
            ((TextView) itemUserBinding.tvNickname).setText(item.getNickname());
            View tvContent = (TextView) itemUserBinding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
            // The content line is always hidden (8) in this list.
            tvContent.setVisibility(8);
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = item.getAvatar();
            ShapeableImageView ivPhoto = (ShapeableImageView) itemUserBinding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            // Only the avatar and the target view vary; the nulls, false and 60 are passed through
            // to loadAvatar as they are.
            RoomBinder.loadAvatar(roomBinder, avatar, ivPhoto, null, null, false, null, 60);
            Intrinsics.checkNotNullExpressionValue(checkbox, "checkbox");
            checkbox.setVisibility(0);
            // Set on every bind, so a recycled row never keeps the previous user's check state.
            checkbox.setChecked(item.isSelected());
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            // The failure is kept as a Result value and printed below instead of being rethrown.
            result = ResultKt.createFailure(error);
        }
        // Logs a failure caught while binding the row
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
