/*
 * Binds UserBean items into member grid cells. Ids -1 and -2 are the placeholder tiles that
 * LoadMemberListCoroutine appends for adding and removing admins, and they are drawn as theme
 * icons. Every other item gets its nickname and avatar. Any exception raised while binding is
 * caught and printed, so one bad item does not stop the rest of the list from binding.
 */
package app.conversation;

import com.prilevio.app.R;
import kotlin.Result;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseListAdapter;
import app.ui.grid.ItemConversationBinding;
import app.gift.RoomBinder;
import app.params.KeyParamsBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MemberItemConverter extends BaseListAdapter {
    public MemberItemConverter(int i) {
        super(i);
    }

    // id -1 shows the add icon, id -2 the remove icon, anything else the member's avatar and name
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object result;
        BaseViewHolder baseViewHolder2 = baseViewHolder;
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        ItemConversationBinding bind = ItemConversationBinding.bind(baseViewHolder2.itemView);
        TextView textView = bind.name;
        try {
            // Each bind first hides the name (INVISIBLE keeps its space) and the admin tag (GONE),
            // because holders are reused. Without this, a cell that showed a member's name would
            // keep it when rebound to an icon tile.
            textView.setVisibility(4);
            ImageView imageView = bind.ivAdminTag;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAdminTag");
            imageView.setVisibility(8);
            int id = userBean.getId();
            ShapeableImageView shapeableImageView = bind.ivImg;
            if (id == -1) {
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                // The icon is whatever resolveThemeAttr returns for addIcon in this adapter's
                // context.
                shapeableImageView.setImageResource(KeyParamsBuilder.resolveThemeAttr(getContext(), R.attr.addIcon));
            } else if (userBean.getId() == -2) {
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                shapeableImageView.setImageResource(KeyParamsBuilder.resolveThemeAttr(getContext(), R.attr.removeIcon));
            } else {
                textView.setVisibility(0);
                textView.setText(userBean.getNickname());
                RoomBinder roomBinder = RoomBinder.instance;
                String avatar = userBean.getAvatar();
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImg");
                RoomBinder.loadAvatar(RoomBinder.instance, avatar, shapeableImageView, null, null, false, null, 60);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure is wrapped as a Result failure, unwrapped below and only printed, so the
            // cell may be left partly bound.
            result = ResultKt.createFailure(th);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }
}
