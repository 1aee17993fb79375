/*
 * Binds the fragment_ranks layout to typed fields: a ranked list and a bottom bar of rank details.
 * bind looks up ten child IDs in a fixed order with ViewFinder.findChildViewById and throws
 * NullPointerException naming the first one missing. The found views are cast by array index into
 * the constructor. refreshRv and refreshView are two names for the same list. inflate creates the
 * layout unattached, binds it, and adds it to the parent only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;
import util.ViewFinder;

/**
 * Ranks page (RanksFragment): the ranked list and, below it, the current user's own rank bar (background, rank, avatar, name, level icons, score).
 */
public final class LevelPagerFragment implements ViewProvider {
    public final RelativeLayout root;
    public final RefreshRecyclerView refreshRv;
    /** The same list, under the name the rank callbacks use. */
    public final RefreshRecyclerView refreshView;
    public final View vBg;
    public final LinearLayout lyBottom;
    public final TextView tvNo;
    public final ShapeableImageView ivPhoto;
    public final TextView tvName;
    public final ImageView ivActiveLv;
    public final ImageView ivWealthLv;
    public final ImageView ivCharmLv;
    public final TextView tvCoin;

    public LevelPagerFragment(RelativeLayout root, RefreshRecyclerView refreshRv, View vBg, LinearLayout lyBottom, TextView tvNo, ShapeableImageView ivPhoto, TextView tvName, ImageView ivActiveLv, ImageView ivWealthLv, ImageView ivCharmLv, TextView tvCoin) {
        this.root = root;
        this.refreshRv = refreshRv;
        // This is the same RefreshRecyclerView as refreshRv; both fields always hold one object,
        // so setup through either name affects the same list.
        this.refreshView = refreshRv;
        this.vBg = vBg;
        this.lyBottom = lyBottom;
        this.tvNo = tvNo;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.ivActiveLv = ivActiveLv;
        this.ivWealthLv = ivWealthLv;
        this.ivCharmLv = ivCharmLv;
        this.tvCoin = tvCoin;
    }

    public static LevelPagerFragment inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LevelPagerFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind casts to
        // RelativeLayout; attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_ranks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LevelPagerFragment bind(View root) {
        // views[i] follows this order: refresh_view is views[0] (refreshRv), v_bg is views[1], and
        // so on through tv_coin at views[9]. The constructor call reads views by these indexes, so
        // the array and the call must change together.
        int[] ids = {R.id.refresh_view, R.id.v_bg, R.id.ly_bottom, R.id.tv_no, R.id.iv_photo, R.id.tv_name, R.id.iv_active_lv, R.id.iv_wealth_lv, R.id.iv_charm_lv, R.id.tv_coin};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The cast on views[1] cannot fail because vBg is typed View; every other cast throws
        // ClassCastException if the layout uses a different widget at that ID.
        return new LevelPagerFragment((RelativeLayout) root, (RefreshRecyclerView) views[0], (View) views[1], (LinearLayout) views[2], (TextView) views[3], (ShapeableImageView) views[4], (TextView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (TextView) views[9]);
    }

    @Override
    public View getView() {
        return root;
    }
}
