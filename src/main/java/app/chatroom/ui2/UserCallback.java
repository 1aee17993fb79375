package app.chatroom.ui2;

import com.prilevio.common.net.bean.UserBean;

import refresh.DataCallback;
import Za.Intrinsics;

/**
 * Callback that only checks its data is non-null and does nothing with it.
 */
public final class UserCallback implements DataCallback {
    @Override
    public final void onData(Object obj) {
        Intrinsics.f((UserBean) obj, "data");
    }

    @Override
    public final void onIndexedData(int i, Object obj) {
        Intrinsics.f((UserBean) obj, "data");
    }
}
