package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;
import util.ViewFinder;

/**
 * Tribe detail page (TribeDetailFragment2): the header background, the member list with the tribe header, the fading title bar (back, share, more with the apply-count badge) and the bottom bar (join, full-tribe tip, join mode).
 */
public final class TribeDetailBinding2 implements ViewProvider {
    public final RelativeLayout root;
    public final View headerBg;
    public final RefreshRecyclerView refreshRecycler;
    public final LinearLayout titleBar;
    public final ImageView ivBack;
    public final ImageView ivTribeHeader;
    public final ImageView ivShare;
    public final RelativeLayout lyMore;
    public final ImageView ivMore;
    public final TextView tvApplyCount;
    public final LinearLayout lyBottom;
    public final Button btnJoin;
    public final Button btnTip;
    public final TextView tvJoinMode;

    public TribeDetailBinding2(RelativeLayout root, View headerBg, RefreshRecyclerView refreshRecycler, LinearLayout titleBar, ImageView ivBack, ImageView ivTribeHeader, ImageView ivShare, RelativeLayout lyMore, ImageView ivMore, TextView tvApplyCount, LinearLayout lyBottom, Button btnJoin, Button btnTip, TextView tvJoinMode) {
        this.root = root;
        this.headerBg = headerBg;
        this.refreshRecycler = refreshRecycler;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivTribeHeader = ivTribeHeader;
        this.ivShare = ivShare;
        this.lyMore = lyMore;
        this.ivMore = ivMore;
        this.tvApplyCount = tvApplyCount;
        this.lyBottom = lyBottom;
        this.btnJoin = btnJoin;
        this.btnTip = btnTip;
        this.tvJoinMode = tvJoinMode;
    }

    public static TribeDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TribeDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tribe_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TribeDetailBinding2 bind(View root) {
        int[] ids = {R.id.v_header_bg, R.id.refresh_recycler, R.id.ly_title_bar, R.id.iv_back, R.id.iv_tribe_header, R.id.iv_share, R.id.ly_more, R.id.iv_more, R.id.tv_apply_count, R.id.ly_bottom, R.id.btn_join, R.id.btn_tip, R.id.tv_join_mode};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new TribeDetailBinding2((RelativeLayout) root, (View) views[0], (RefreshRecyclerView) views[1], (LinearLayout) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (RelativeLayout) views[6], (ImageView) views[7], (TextView) views[8], (LinearLayout) views[9], (Button) views[10], (Button) views[11], (TextView) views[12]);
    }

    @Override
    public View getView() {
        return root;
    }
}
