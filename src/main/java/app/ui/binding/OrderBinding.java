/*
 * Inflates fragment_main_tabs without a parent and binds its RelativeLayout root: a FrameLayout
 * for tab content, a bottom bar with its background image, and a no-network tip with a retry
 * label. It has a single inflate and no bind or getRoot, so ViewProvider's getView is the only way
 * back to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.R;
import com.prilevio.app.widget.bottombar.BottomBar;

import app.common.base.ViewProvider;

/**
 * Main screen: the tab content container, the bottom bar with its themed background, and the
 * "no network" tip with its retry button.
 */
public final class OrderBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final FrameLayout flMainContainer;
    public final ImageView ivBottomBg;
    public final BottomBar bottomBar;
    public final LinearLayout lyNoNetworkTip;
    public final TextView tvRetry;

    public OrderBinding(RelativeLayout rootView, FrameLayout flMainContainer, ImageView ivBottomBg, BottomBar bottomBar,
                        LinearLayout lyNoNetworkTip, TextView tvRetry) {
        this.rootView = rootView;
        this.flMainContainer = flMainContainer;
        this.ivBottomBg = ivBottomBg;
        this.bottomBar = bottomBar;
        this.lyNoNetworkTip = lyNoNetworkTip;
        this.tvRetry = tvRetry;
    }

    public static OrderBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its XML size attributes until a
        // container adds it.
        View root = inflater.inflate(R.layout.fragment_main_tabs, null, false);
        // These lookups are not checked, so a missing id leaves a null field. Each result is cast
        // to its parameter's type, so a wrong view type throws ClassCastException here.
        return new OrderBinding((RelativeLayout) root, root.findViewById(R.id.fl_main_container), root.findViewById(R.id.iv_bottom_bg),
                root.findViewById(R.id.bottom_bar), root.findViewById(R.id.ly_no_network_tip), root.findViewById(R.id.tv_retry));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
