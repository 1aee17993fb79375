/*
 * Binds a UserBean to a row for an already chosen user: the nickname in a fixed colour resource,
 * the avatar, a visible delete icon and a hidden lyName group. Failures while filling the row are
 * caught and printed, not thrown.
 */
package app.room;

import kotlin.Result;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import ext.ViewExt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import message.ItemConversationBinding;

public final class SelectedUserAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object createFailure;
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        ItemConversationBinding bind = ItemConversationBinding.bind(baseViewHolder.itemView);
        // The binding is created before the try, so an error from ItemConversationBinding.bind
        // propagates to the caller instead of being printed.
        TextView textView = (TextView) bind.tvName;
        try {
            View imageView = (ImageView) bind.ivDel;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivDel");
            // Every bind forces ivDel VISIBLE (0) and lyName GONE (8), so recycled rows always
            // show the delete-icon form.
            imageView.setVisibility(0);
            View linearLayout = (LinearLayout) bind.lyName;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyName");
            linearLayout.setVisibility(8);
            textView.setText(userBean.getNickname());
            // The colour is applied on each bind, replacing whatever a recycled row carried.
            ViewExt.setTextColorRes(textView, 2131101055);
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = userBean.getAvatar();
            ShapeableImageView shapeableImageView = (ShapeableImageView) bind.ivImg;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
            RoomBinder.loadAvatar$default(roomBinder, avatar, shapeableImageView, null, null, false, null, 60);
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        Throwable error = (createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }

    public SelectedUserAdapter(int i) {
        super(i);
    }

    /** With its row layout (as LazyServiceFactory builds it). */
    public SelectedUserAdapter() {
        this(2131558778);
    }
}
