package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.base.ViewProvider;

/**
 * Binding of the messages tab (layout conversation_screen): the top bar (title, tribe, search and
 * create-group icons over a themed background), the notification tip, the tribe banner and the
 * refresh layout around the conversation list. lyRoot is the root itself (the tribe icon's fly-in
 * animation draws in it).
 */
public final class RoomHeaderBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final Button btnNotified;
    public final Button btnTribe;
    public final ImageView ivFriend;
    public final ImageView ivSearch;
    public final ImageView ivTipClose;
    public final ImageView ivTribe;
    public final ImageView ivTribeClose;
    public final ImageView ivTribeIcon;
    public final FrameLayout lyRoot;
    public final RelativeLayout lyTip;
    public final RelativeLayout lyTribe;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvTitle;
    public final ImageView vTopBg;

    public RoomHeaderBinding(FrameLayout rootView, Button btnNotified, Button btnTribe, ImageView ivFriend, ImageView ivSearch,
                               ImageView ivTipClose, ImageView ivTribe, ImageView ivTribeClose, ImageView ivTribeIcon,
                               FrameLayout lyRoot, RelativeLayout lyTip, RelativeLayout lyTribe, SmartRefreshLayout refreshLayout,
                               TextView tvTitle, ImageView vTopBg) {
        this.rootView = rootView;
        this.btnNotified = btnNotified;
        this.btnTribe = btnTribe;
        this.ivFriend = ivFriend;
        this.ivSearch = ivSearch;
        this.ivTipClose = ivTipClose;
        this.ivTribe = ivTribe;
        this.ivTribeClose = ivTribeClose;
        this.ivTribeIcon = ivTribeIcon;
        this.lyRoot = lyRoot;
        this.lyTip = lyTip;
        this.lyTribe = lyTribe;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
        this.vTopBg = vTopBg;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
