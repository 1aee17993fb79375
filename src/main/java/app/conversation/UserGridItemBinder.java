/*
 * Binds one UserBean into a member grid cell, where two sentinel ids stand for action tiles
 * instead of people. Each bind first hides the name and the admin tag. An id of -1 then shows the
 * theme's addIcon and -2 the theme's removeIcon. Any other id shows the nickname, loads the
 * avatar, and shows the admin tag when J0_2.n returns true for the user id. Exceptions are caught
 * and only printed.
 */
package app.conversation;

import kotlin.Result;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import adapter.BaseListAdapter;
import com.prilevio.app.R;
import app.gift.RoomBinder;
import app.params.KeyParamsBuilder;
import app.theme.ThemeManager;
import app.ui.grid.ItemConversationBinding;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserGridItemBinder extends BaseListAdapter {
    public UserGridItemBinder(int layoutResId) {
        super(layoutResId);
    }

    /** The member grid row (item_member_info), as GroupSettingsFragment creates it. */
    public UserGridItemBinder() {
        this(R.layout.item_member_info);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object result;
        int visibility;
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        ItemConversationBinding binding = ItemConversationBinding.bind(baseViewHolder.itemView);
        ImageView imageView = (ImageView) binding.ivAdminTag;
        TextView textView = (TextView) binding.tvName;
        try {
            // 4 is View.INVISIBLE, so the name keeps its space and the grid stays aligned. Both
            // name and tag are reset first because a reused cell that last showed a member must
            // not keep them when rebound as an action tile.
            textView.setVisibility(4);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTag");
            imageView.setVisibility(8);
            int id = userBean.getId();
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.ivImg;
            // The tile choice goes by getId(), while the admin tag below goes by userId(). For
            // example, a bean with getId() == -1 always becomes the add tile, whatever its other
            // fields hold.
            if (id == -1) {
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                Lazy themeLazy = ThemeManager.sharedLazy;
                // The theme attribute is resolved against the adapter's context to a resource id
                // for setImageResource, so the icon follows the current theme.
                shapeableImageView.setImageResource(KeyParamsBuilder.resolveAttrResource(getContext(), R.attr.addIcon));
            } else if (userBean.getId() == -2) {
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                Lazy themeLazy = ThemeManager.sharedLazy;
                shapeableImageView.setImageResource(KeyParamsBuilder.resolveAttrResource(getContext(), R.attr.removeIcon));
            } else {
                // Only real members make the name visible again (0 is View.VISIBLE), which undoes
                // the reset above.
                textView.setVisibility(0);
                textView.setText(userBean.getNickname());
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                RoomBinder.loadImage(RoomBinder.instance, userBean.getAvatar(), shapeableImageView, null, null, false, null, 60);
                ArrayList arrayList = TribeDetailFragment.memberCache;
                if (com.obdarel.sdk.pri_mini.J0_2.n(Integer.valueOf(userBean.userId()))) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                // 0 shows the tag and 8 (View.GONE) hides it without keeping space.
                imageView.setVisibility(visibility);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // result is Unit on success or a Result.Failure holding the exception, so a failure leaves
        // the cell partly bound and only logs the stack trace.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
