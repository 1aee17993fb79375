package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.common.base.ViewProvider;

/**
 * Tribe detail page (TribeDetailFragment2, layout fragment_tribe_detail): the header background, the
 * member list with the tribe header, the fading title bar behind the back, share and more (with the
 * apply-count badge) buttons, and the bottom bar (join, full-tribe tip, join mode). The fragment's createBinding looks
 * the views up and builds it, in this parameter order; the title bar is taken from the root.
 */
public final class TribeDetailBinding2 implements ViewProvider {
    public final RelativeLayout root;
    public final Button btnJoin;
    public final Button btnTip;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final ImageView ivShare;
    public final ImageView ivTribeHeader;
    public final LinearLayout lyBottom;
    public final RelativeLayout lyMore;
    public final RefreshRecyclerView refreshRecycler;
    public final TextView tvApplyCount;
    public final TextView tvJoinMode;
    public final View headerBg;
    public final LinearLayout titleBar;

    public TribeDetailBinding2(RelativeLayout root, Button btnJoin, Button btnTip, ImageView ivBack, ImageView ivMore, ImageView ivShare, ImageView ivTribeHeader, LinearLayout lyBottom, RelativeLayout lyMore, RefreshRecyclerView refreshRecycler, TextView tvApplyCount, TextView tvJoinMode, View headerBg) {
        this.root = root;
        this.btnJoin = btnJoin;
        this.btnTip = btnTip;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.ivTribeHeader = ivTribeHeader;
        this.lyBottom = lyBottom;
        this.lyMore = lyMore;
        this.refreshRecycler = refreshRecycler;
        this.tvApplyCount = tvApplyCount;
        this.tvJoinMode = tvJoinMode;
        this.headerBg = headerBg;
        this.titleBar = root.findViewById(R.id.id_522);
    }

    @Override
    public View getView() {
        return root;
    }
}
