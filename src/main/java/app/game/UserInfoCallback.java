/*
 * Receives the user picked on a search page and makes it the MainFragment's current user. It
 * stores the user, refreshes the transfer button, then shows the user's info; both type codes run
 * these same steps.
 */
package app.game;

import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class UserInfoCallback implements Function1 {
    public final int type;
    public final MainFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        UserBean user = (UserBean) obj;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(user, "it");
                MainFragment fragment_this = fragment;
                // The user is stored before updateTransferButton runs, so that refresh sees the
                // new pick.
                fragment_this.user = user;
                fragment_this.updateTransferButton();
                MainFragment.showUserInfo(fragment_this, user);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(user, "it");
                MainFragment fragment_this2 = fragment;
                fragment_this2.user = user;
                fragment_this2.updateTransferButton();
                MainFragment.showUserInfo(fragment_this2, user);
                return Unit.INSTANCE;
        }
    }

    public UserInfoCallback(MainFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
