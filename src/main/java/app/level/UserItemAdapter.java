/*
 * Binds each UserBean row of the user selection list: its name, its avatar and a per-row control
 * chosen by the owning fragment's mode. The checked state comes from the bean's selected flag, so
 * any change to those flags needs a redraw before it shows. Errors while binding are caught and
 * printed instead of propagating to the list.
 */
package app.level;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import app.ui.item.ItemUserBinding;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UserItemAdapter extends BaseQuickAdapter {
    /**
     * mode is read at every bind, so a mode change shows only after the rows are redrawn.
     */
    public final UserSelectFragment owner;

    public UserItemAdapter(UserSelectFragment userSelectFragment) {
        super(2131558848);
        this.owner = userSelectFragment;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        ItemUserBinding binding = ItemUserBinding.bind(holder.itemView);
        CheckBox checkBox = (CheckBox) binding.checkbox;
        UserSelectFragment userSelectFragment = this.owner;
        Object result;
        try {
            ((TextView) binding.tvName).setText(userBean.getNickname());
            TextView tvContent = (TextView) binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
            // tvContent is always hidden in this list. Visibility 0 is View.VISIBLE and 8 is
            // View.GONE, so mode 0 shows the checkbox, mode 1 shows the more icon and any other
            // mode hides both.
            tvContent.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
            checkBox.setVisibility(userSelectFragment.mode == 0 ? 0 : 8);
            ImageView ivMore = (ImageView) binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            ivMore.setVisibility(userSelectFragment.mode == 1 ? 0 : 8);
            RoomBinder roomBinder = RoomBinder.INSTANCE;
            String avatar = userBean.getAvatar();
            ShapeableImageView ivPhoto = (ShapeableImageView) binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            RoomBinder.loadAvatar(roomBinder, avatar, ivPhoto, null, null, false, null, 60);
            // The checked state mirrors the bean flag, which is the flag the select-all handlers
            // write.
            checkBox.setChecked(userBean.isSelected());
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throw is wrapped as a Result failure, and the check below recovers the Throwable
            // so that only its stack trace is printed. The row keeps whatever was set before the
            // error.
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
