/*
 * Binds layout_home_header, whose root is a NestedScrollView. It holds a Banner, four header
 * images, three rank header images, the header frame, the karaoke room and rank blocks, the
 * karaoke row, a game RecyclerView and four section titles. bind looks up seventeen children one
 * by one and stops with an exception at the first missing id. It then calls the constructor with
 * the root cast and all children in declaration order. inflate only creates the view tree and
 * defers to bind, so the same checks apply whether the header is inflated here or elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import com.youth.banner.Banner;

/**
 * Views of layout layout_home_header. The home list's header (HomeFragment, HomeViewFactory): banner, game grid, karaoke, music match and rank entries.
 */
public final class HeaderBinding implements ViewProvider {
    /**
     * Scrolling root of the header, returned by both getRoot and getView.
     */
    public final NestedScrollView root;
    public final Banner banner;
    /**
     * ivHeader1 to ivHeader4 come from ids iv_header1 to iv_header4, and ivRankHeader1 to
     * ivRankHeader3 come from iv_rank_header1 to iv_rank_header3. The numbered fields are separate
     * views with no array behind them.
     */
    public final ShapeableImageView ivHeader1;
    public final ShapeableImageView ivHeader2;
    public final ShapeableImageView ivHeader3;
    public final ShapeableImageView ivHeader4;
    public final ShapeableImageView ivRankHeader1;
    public final ShapeableImageView ivRankHeader2;
    public final ShapeableImageView ivRankHeader3;
    public final FrameLayout lyHeader;
    /**
     * lyKtvRoom and lyRank are ConstraintLayouts while lyKtv is a LinearLayout. The typed locals
     * in bind cast each lookup, so changing a layout tag to another type throws ClassCastException
     * there.
     */
    public final ConstraintLayout lyKtvRoom;
    public final ConstraintLayout lyRank;
    public final LinearLayout lyKtv;
    public final RecyclerView rvGame;
    public final TextView tvGameTitle;
    public final TextView tvKtvTitle;
    public final TextView tvMatchTitle;
    public final TextView tvRankTitle;

    /**
     * Stores the eighteen views as given, with no checks of its own. Calling it directly with
     * nulls skips the non-null result that bind provides.
     */
    public HeaderBinding(NestedScrollView root, Banner banner, ShapeableImageView ivHeader1, ShapeableImageView ivHeader2, ShapeableImageView ivHeader3, ShapeableImageView ivHeader4, ShapeableImageView ivRankHeader1, ShapeableImageView ivRankHeader2, ShapeableImageView ivRankHeader3, FrameLayout lyHeader, ConstraintLayout lyKtvRoom, ConstraintLayout lyRank, LinearLayout lyKtv, RecyclerView rvGame, TextView tvGameTitle, TextView tvKtvTitle, TextView tvMatchTitle, TextView tvRankTitle) {
        this.root = root;
        this.banner = banner;
        this.ivHeader1 = ivHeader1;
        this.ivHeader2 = ivHeader2;
        this.ivHeader3 = ivHeader3;
        this.ivHeader4 = ivHeader4;
        this.ivRankHeader1 = ivRankHeader1;
        this.ivRankHeader2 = ivRankHeader2;
        this.ivRankHeader3 = ivRankHeader3;
        this.lyHeader = lyHeader;
        this.lyKtvRoom = lyKtvRoom;
        this.lyRank = lyRank;
        this.lyKtv = lyKtv;
        this.rvGame = rvGame;
        this.tvGameTitle = tvGameTitle;
        this.tvKtvTitle = tvKtvTitle;
        this.tvMatchTitle = tvMatchTitle;
        this.tvRankTitle = tvRankTitle;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only when asked. parent must
     * therefore be non-null when attachToParent is true. With false, parent may be null, and the
     * root then gets no layout params from a parent.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static HeaderBinding bind(View view) {
        // Lookups run in declaration order, so when several ids are missing the exception names
        // the earliest. For example, a layout missing both iv_header3 and rv_game fails on
        // iv_header3.
        Banner banner = view.findViewById(R.id.banner);
        if (banner == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.banner));
        ShapeableImageView ivHeader1 = view.findViewById(R.id.iv_header1);
        if (ivHeader1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header1));
        ShapeableImageView ivHeader2 = view.findViewById(R.id.iv_header2);
        if (ivHeader2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header2));
        ShapeableImageView ivHeader3 = view.findViewById(R.id.iv_header3);
        if (ivHeader3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header3));
        ShapeableImageView ivHeader4 = view.findViewById(R.id.iv_header4);
        if (ivHeader4 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header4));
        // The rank images are checked after all four header images, so a missing rank image is
        // reported only once every iv_header id has been found.
        ShapeableImageView ivRankHeader1 = view.findViewById(R.id.iv_rank_header1);
        if (ivRankHeader1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_rank_header1));
        ShapeableImageView ivRankHeader2 = view.findViewById(R.id.iv_rank_header2);
        if (ivRankHeader2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_rank_header2));
        ShapeableImageView ivRankHeader3 = view.findViewById(R.id.iv_rank_header3);
        if (ivRankHeader3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_rank_header3));
        FrameLayout lyHeader = view.findViewById(R.id.ly_header);
        if (lyHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_header));
        ConstraintLayout lyKtvRoom = view.findViewById(R.id.ly_ktv_room);
        if (lyKtvRoom == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_ktv_room));
        ConstraintLayout lyRank = view.findViewById(R.id.ly_rank);
        if (lyRank == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_rank));
        LinearLayout lyKtv = view.findViewById(R.id.ly_ktv);
        if (lyKtv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_ktv));
        // rvGame is checked like the others, so a layout without rv_game fails here in bind
        // instead of leaving rvGame null for callers.
        RecyclerView rvGame = view.findViewById(R.id.rv_game);
        if (rvGame == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rv_game));
        TextView tvGameTitle = view.findViewById(R.id.tv_game_title);
        if (tvGameTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_game_title));
        TextView tvKtvTitle = view.findViewById(R.id.tv_ktv_title);
        if (tvKtvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_ktv_title));
        TextView tvMatchTitle = view.findViewById(R.id.tv_match_title);
        if (tvMatchTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_match_title));
        TextView tvRankTitle = view.findViewById(R.id.tv_rank_title);
        if (tvRankTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_rank_title));
        // Reached only when all seventeen lookups succeeded, so every child field of the returned
        // binding is non-null. The cast of the root to NestedScrollView is the one unchecked step
        // left.
        return new HeaderBinding((NestedScrollView) view, banner, ivHeader1, ivHeader2, ivHeader3, ivHeader4, ivRankHeader1, ivRankHeader2, ivRankHeader3, lyHeader, lyKtvRoom, lyRank, lyKtv, rvGame, tvGameTitle, tvKtvTitle, tvMatchTitle, tvRankTitle);
    }

    /**
     * Same object as getView, typed as NestedScrollView.
     */
    public NestedScrollView getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
