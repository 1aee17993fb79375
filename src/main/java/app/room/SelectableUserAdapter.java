/*
 * Binds a UserBean to a checkable user row: nickname, avatar and a checkbox that shows the bean's
 * selected flag, with the content line hidden. Any exception while filling the row is caught and
 * printed instead of thrown, so a bad bean leaves that row partly filled.
 */
package app.room;

import kotlin.Result;
import kotlin.ResultKt;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import views.ItemUserBinding;

public final class SelectableUserAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object createFailure;
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        // The binding is created outside the try, so an error from ItemUserBinding.bind reaches
        // the caller instead of being printed.
        ItemUserBinding bind = ItemUserBinding.bind(baseViewHolder.itemView);
        CheckBox checkBox = (CheckBox) bind.checkbox;
        try {
            ((TextView) bind.tvNickname).setText(userBean.getNickname());
            TextView textView = (TextView) bind.tvContent;
            Intrinsics.checkNotNullExpressionValue(textView, "tvContent");
            // tvContent is set GONE (8) and the checkbox VISIBLE (0) on every bind, so a recycled
            // row always ends up with the same layout, whatever it showed before.
            textView.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
            checkBox.setVisibility(0);
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = userBean.getAvatar();
            ShapeableImageView shapeableImageView = (ShapeableImageView) bind.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPhoto");
            RoomBinder.loadAvatar$default(roomBinder, avatar, shapeableImageView, null, null, false, null, 60);
            // The checked state is read from the bean on each bind and this adapter does not
            // listen to the checkbox, so a selection survives a rebind only if it was written to
            // the bean.
            checkBox.setChecked(userBean.isSelected());
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        Throwable error = (createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }

    public SelectableUserAdapter(int i) {
        super(i);
    }

    /** With its row layout (as LazyServiceFactory builds it). */
    public SelectableUserAdapter() {
        this(2131558848);
    }
}
