/*
 * List adapter that fills one row per UserBean from the layout passed to the base class, showing
 * the name and avatar plus a checkbox or a more icon chosen by the owning fragment's mode. Any
 * exception during binding is caught and printed, so a bad item leaves its row partly filled
 * instead of crashing the list.
 */
package app.level;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.ui.item.ItemUserBinding;
import app.gift.RoomBinder;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserItemProvider extends BaseListAdapter {
    /**
     * Owning fragment; its mode is read on every bind, so a mode change shows on rows as they are
     * bound again.
     */
    public final UserSelectFragment2 adapter;

    public UserItemProvider(UserSelectFragment2 fragment) {
        super(2131558848);
        this.adapter = fragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        Object result;
        View itemView = baseViewHolder.itemView;
        // The binding is built from the holder's view on each call instead of being cached on the
        // holder.
        ItemUserBinding binding = ItemUserBinding.bind(itemView);
        CheckBox checkBox = (CheckBox) binding.checkbox;
        UserSelectFragment2 fragment = this.adapter;
        try {
            ((TextView) binding.tvName).setText(userBean.getNickname());
            TextView tvContent = (TextView) binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
            tvContent.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
            // Mode 0 shows the checkbox and mode 1 the more icon; any other mode hides both.
            // Visibility 0 is VISIBLE and 8 is GONE.
            checkBox.setVisibility(fragment.mode == 0 ? 0 : 8);
            ImageView ivMore = (ImageView) binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            ivMore.setVisibility(fragment.mode == 1 ? 0 : 8);
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = userBean.getAvatar();
            ShapeableImageView ivPhoto = (ShapeableImageView) binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            RoomBinder.loadImage(roomBinder, avatar, ivPhoto, null, null, false, null, 60);
            // The checked state comes from the item itself, so selection must be stored on the
            // bean to survive row recycling.
            checkBox.setChecked(userBean.isSelected());
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Mirrors Kotlin's runCatching: a Result.Failure holds the caught throwable, which is only
        // printed.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
