/*
 * Binds the fragment_room_rank layout to typed fields. Inflate creates the layout and passes it to
 * bind, which looks up each child by id and passes the results straight to the constructor with
 * the root cast to LinearLayout. The one RefreshRecyclerView is stored as both recyclerView and
 * refreshRecyclerView. The root is held in rootView, which getRoot and getView both return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Views of RoomRankBinding (layout fragment_room_rank).
 */
public final class RoomRankBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView imageViewCountry;
    public final UserHeaderView imageViewHeader;
    public final ImageView imageViewSex;
    public final ImageView ivActiveLv;
    public final ImageView ivCharmLv;
    public final ImageView ivWealthLv;
    public final LinearLayout lyMedal;
    public final LinearLayout lyRoomRank;
    public final LinearLayout rankHeader;
    public final RefreshRecyclerView recyclerView;
    public final TextView textViewActiveHonorValue;
    public final TextView textViewNameHonorValue;
    public final TextView textViewTotalHonorValue;
    /** The same view as recyclerView (other callers use this name). */
    public final RefreshRecyclerView refreshRecyclerView;

    /**
     * Copies recyclerView into refreshRecyclerView as well. Both are final, so the two names share
     * one view for the binding's life.
     */
    public RoomRankBinding(LinearLayout rootView, ImageView imageViewCountry, UserHeaderView imageViewHeader, ImageView imageViewSex, ImageView ivActiveLv, ImageView ivCharmLv, ImageView ivWealthLv, LinearLayout lyMedal, LinearLayout lyRoomRank, LinearLayout rankHeader, RefreshRecyclerView recyclerView, TextView textViewActiveHonorValue, TextView textViewNameHonorValue, TextView textViewTotalHonorValue) {
        this.rootView = rootView;
        this.imageViewCountry = imageViewCountry;
        this.imageViewHeader = imageViewHeader;
        this.imageViewSex = imageViewSex;
        this.ivActiveLv = ivActiveLv;
        this.ivCharmLv = ivCharmLv;
        this.ivWealthLv = ivWealthLv;
        this.lyMedal = lyMedal;
        this.lyRoomRank = lyRoomRank;
        this.rankHeader = rankHeader;
        this.recyclerView = recyclerView;
        this.textViewActiveHonorValue = textViewActiveHonorValue;
        this.textViewNameHonorValue = textViewNameHonorValue;
        this.textViewTotalHonorValue = textViewTotalHonorValue;
        this.refreshRecyclerView = recyclerView;
    }

    public static RoomRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the layout root and not the
        // parent. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings here, this bind checks no view. A lookup that finds nothing leaves
     * its field null, and no exception names it, so a null surfaces only when a caller uses that
     * field.
     */
    public static RoomRankBinding bind(View root) {
        // Each generic findViewById takes its type from the matching constructor parameter. A
        // child of the wrong class therefore throws ClassCastException while the arguments are
        // evaluated, and a root that is not a LinearLayout fails this cast first.
        return new RoomRankBinding((LinearLayout) root,
                root.findViewById(R.id.image_view_country),
                root.findViewById(R.id.image_view_header),
                root.findViewById(R.id.image_view_sex),
                root.findViewById(R.id.iv_active_lv),
                root.findViewById(R.id.iv_charm_lv),
                root.findViewById(R.id.iv_wealth_lv),
                root.findViewById(R.id.ly_medal),
                root.findViewById(R.id.ly_room_rank),
                root.findViewById(R.id.rank_header),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.text_view_active_honor_value),
                root.findViewById(R.id.text_view_name_honor_value),
                root.findViewById(R.id.text_view_total_honor_value));
    }

    /**
     * Returns rootView typed as LinearLayout, the same object getView returns as a plain View.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
