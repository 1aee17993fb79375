/*
 * Receives a fetched UserBean and draws it into one slot of the profile views, chosen by type.
 * Slot 0 loads the same headgear and avatar into both the guest header and the header view. Slot 1
 * fills the host header and puts the nickname in the like text, and any other slot fills the reply
 * header and puts the nickname in the comment text. FamilyPageLoader uses slots 0, 1 and 2 for the
 * couple, bestie and friend entries.
 */
package app.family.ui;

import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserHeaderBinder implements Function1 {
    public final int type;
    public final ProfileViews binding;

    public UserHeaderBinder(ProfileViews userProfileBinding, int type) {
        this.type = type;
        this.binding = userProfileBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        // obj must be a non-null UserBean, since every branch calls its getters.
        UserBean userBean = (UserBean) obj;
        ProfileViews userProfileBinding = this.binding;
        switch (type) {
            case 0:
                UserHeaderView.loadHeadgear(userProfileBinding.guestHeaderView, userBean.getHeadgear(), userBean.getAvatar(), false, null, 12);
                HeadgearBean headgear = userBean.getHeadgear();
                String avatar = userBean.getAvatar();
                UserHeaderView.loadHeadgear(userProfileBinding.headerView, headgear, avatar, false, null, 12);
                break;
            case 1:
                UserHeaderView.loadHeadgear(userProfileBinding.hostHeaderView, userBean.getHeadgear(), userBean.getAvatar(), false, null, 12);
                userProfileBinding.likeText.setText(userBean.getNickname());
                break;
            default:
                UserHeaderView.loadHeadgear(userProfileBinding.replyHeaderView, userBean.getHeadgear(), userBean.getAvatar(), false, null, 12);
                userProfileBinding.commentText.setText(userBean.getNickname());
                break;
        }
        return Unit.INSTANCE;
    }
}
