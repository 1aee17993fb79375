/*
 * Binds one UserBean into a selectable user row for the group member select page. It sets the
 * nickname, hides the content text, shows the checkbox with the user's selected state and loads
 * the avatar. The result of L_2.r on the user id decides whether the admin tag shows and, when the
 * host's memberType is 1, whether the checkbox is dimmed. Any exception during binding is caught
 * and only its stack trace is printed, so one bad row is left partly bound instead of crashing the
 * list.
 */
package app.conversation;

import kotlin.Result;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import app.ui.member.ItemUserBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectUserItemBinder extends BaseListAdapter {
    public final GroupMemberSelectFragment host;

    public SelectUserItemBinder(GroupMemberSelectFragment groupMemberSelectFragment) {
        super(2131558848);
        this.host = groupMemberSelectFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        int visibility;
        Object result;
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        ItemUserBinding binding = ItemUserBinding.bind(baseViewHolder.itemView);
        CheckBox checkBox = (CheckBox) binding.checkbox;
        GroupMemberSelectFragment groupMemberSelectFragment = this.host;
        try {
            ((TextView) binding.tvNickname).setText(userBean.getNickname());
            ((TextView) binding.tvContent).setVisibility(8);
            // 0 is View.VISIBLE and 8 is View.GONE, the two values used throughout this bind.
            checkBox.setVisibility(0);
            RoomBinder.loadImage(RoomBinder.instance, userBean.getAvatar(), (ShapeableImageView) binding.ivPhoto, null, null, false, null, 60);
            // The checkbox is set from the bean on every bind, so a reused row never keeps another
            // user's checked state.
            checkBox.setChecked(userBean.isSelected());
            ImageView imageView = (ImageView) binding.ivAdminTag;
            ArrayList arrayList = MemberCache.members;
            // L_2.r is called with the id boxed as an Integer here and as an int below. The tag
            // shows only when that call returns true.
            if (com.obdarel.sdk.pri_mini.L_2.r(Integer.valueOf(userBean.userId()))) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            imageView.setVisibility(visibility);
            // The alpha is 0.4 only when L_2.r is true and memberType is 1, and 1.0 in every other
            // case. Setting 1.0 explicitly also undims rows reused from a dimmed user.
            if (!com.obdarel.sdk.pri_mini.L_2.r(userBean.userId()) || groupMemberSelectFragment.memberType != 1) {
                checkBox.setAlpha(1.0f);
            } else {
                checkBox.setAlpha(0.4f);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // result is Unit on success or a Result.Failure holding the exception, so failure is
        // non-null only when binding threw.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
