/*
 * Opens the profile dialog for one supporter when a row is clicked, with debouncing handled by the
 * base listener. Every kind value runs the same steps: it passes the supporter's user id under the
 * "userId" argument and shows a new OwnProfileFragment.
 */
package app.level;

import android.view.View;

import com.prilevio.common.net.bean.SupportInfoBean;

import app.family.ui.OwnProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import app.ui.DialogLauncher;

public final class UserProfileClickListener extends DebouncingClickListener {

    public final int kind;

    /**
     * The id is read from this object at click time, not when the listener is created.
     */
    public final SupportInfoBean.SupportUser supportUser;

    public UserProfileClickListener(SupportInfoBean.SupportUser supportUser, int kind) {
        this.kind = kind;
        this.supportUser = supportUser;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // A fresh OwnProfileFragment is made for each click, so no dialog instance is
                // reused between clicks.
                DialogLauncher.showWithIntArgument("userId", this.supportUser.getUser_id(), new OwnProfileFragment());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                DialogLauncher.showWithIntArgument("userId", this.supportUser.getUser_id(), new OwnProfileFragment());
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                DialogLauncher.showWithIntArgument("userId", this.supportUser.getUser_id(), new OwnProfileFragment());
                break;
        }
    }
}
