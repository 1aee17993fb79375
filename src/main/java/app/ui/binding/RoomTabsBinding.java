package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

/**
 * Header of the "Mine" rooms page: the create-public / create-private buttons and the cards of the
 * user's own public and private rooms (built by app.home.ViewBindingFactory type 0).
 */
public final class RoomTabsBinding implements ViewProvider {
    public final LinearLayout root;
    public final RelativeLayout lyCreatePublic;
    public final RelativeLayout lyCreatePrivate;
    public final CardBinding lyRoomPublic;
    public final CardBinding lyRoomPrivate;

    public RoomTabsBinding(LinearLayout root, RelativeLayout lyCreatePublic, RelativeLayout lyCreatePrivate,
            CardBinding lyRoomPublic, CardBinding lyRoomPrivate) {
        this.root = root;
        this.lyCreatePublic = lyCreatePublic;
        this.lyCreatePrivate = lyCreatePrivate;
        this.lyRoomPublic = lyRoomPublic;
        this.lyRoomPrivate = lyRoomPrivate;
    }

    @Override
    public View getView() {
        return root;
    }
}
