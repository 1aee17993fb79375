/*
 * A DataCallback for UserBean items whose two methods only cast and null-check the argument and
 * take no other action.
 */
package app.chatroom.ui2;

import com.prilevio.common.net.bean.UserBean;

import refresh.DataCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserCallback implements DataCallback {
    @Override
    public final void onItemClick(Object obj) {
        Intrinsics.checkNotNullParameter((UserBean) obj, "data");
    }

    @Override
    public final void onItemChanged(int i, Object obj) {
        Intrinsics.checkNotNullParameter((UserBean) obj, "data");
    }
}
