/*
 * Wraps the rank sheet's views in typed fields: three image slots each for the gift, room and star
 * boards, their containers, five labels and a close button. inflate builds dialog_rank and passes
 * the root to bind. bind looks up every child by id, throws at the first absent one, and hands
 * them in order to the constructor. rootLayout is the same object as root, and getRankHeader is
 * the only accessor that looks a view up on each call instead of reading a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of layout dialog_rank. The rank sheet (RankFragment): top three of the gift, room and star ranks.
 */
public final class RankFragmentBinding implements ViewProvider {
    public final FrameLayout root;
    /** The root, under the name RankFragment uses. */
    public final FrameLayout rootLayout;
    /**
     * Filled from the id named n in bind.
     */
    public final ImageView ivClose;
    /**
     * Slots 1 to 3 of each board are separate fields rather than an array, so code filling a board
     * addresses them by name, for example ivGiftRank2 for the gift board's second slot.
     */
    public final ShapeableImageView ivGiftRank1;
    public final ShapeableImageView ivGiftRank2;
    public final ShapeableImageView ivGiftRank3;
    public final ShapeableImageView ivRoomRank1;
    public final ShapeableImageView ivRoomRank2;
    public final ShapeableImageView ivRoomRank3;
    public final ShapeableImageView ivStarRank1;
    public final ShapeableImageView ivStarRank2;
    public final ShapeableImageView ivStarRank3;
    public final LinearLayout lyGiftRank;
    public final LinearLayout lyRoomRank;
    public final LinearLayout lyStarRank;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;
    public final TextView tvLabel4;
    /**
     * Bound to tv_title in bind, unlike the other four, which follow the tv_labelN ids.
     */
    public final TextView tvLabel5;

    public RankFragmentBinding(FrameLayout root, ImageView ivClose, ShapeableImageView ivGiftRank1, ShapeableImageView ivGiftRank2, ShapeableImageView ivGiftRank3, ShapeableImageView ivRoomRank1, ShapeableImageView ivRoomRank2, ShapeableImageView ivRoomRank3, ShapeableImageView ivStarRank1, ShapeableImageView ivStarRank2, ShapeableImageView ivStarRank3, LinearLayout lyGiftRank, LinearLayout lyRoomRank, LinearLayout lyStarRank, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5) {
        this.root = root;
        // Both fields hold the same FrameLayout, so the two names cannot diverge.
        this.rootLayout = root;
        this.ivClose = ivClose;
        this.ivGiftRank1 = ivGiftRank1;
        this.ivGiftRank2 = ivGiftRank2;
        this.ivGiftRank3 = ivGiftRank3;
        this.ivRoomRank1 = ivRoomRank1;
        this.ivRoomRank2 = ivRoomRank2;
        this.ivRoomRank3 = ivRoomRank3;
        this.ivStarRank1 = ivStarRank1;
        this.ivStarRank2 = ivStarRank2;
        this.ivStarRank3 = ivStarRank3;
        this.lyGiftRank = lyGiftRank;
        this.lyRoomRank = lyRoomRank;
        this.lyStarRank = lyStarRank;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
    }

    /** The sheet's content column (ly_content): the room board's row takes its width once laid out (GlobalLayoutListener kind 9). */
    public LinearLayout getRankHeader() {
        // The lookup runs on every call and searches root and all its descendants. It is not
        // checked, so it returns null if ly_content is absent instead of throwing as bind does.
        return root.findViewById(R.id.ly_content);
    }

    public static RankFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static RankFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows the parent for layout params.
        // Attaching happens in the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_rank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static RankFragmentBinding bind(View view) {
        // Lookups run in constructor order: the close button, the nine rank images board by board,
        // the three board containers, then the five labels. A layout missing both iv_star_rank1
        // and tv_label2 reports iv_star_rank1, because it is checked earlier.
        ImageView ivClose = view.findViewById(R.id.n);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.n));
        ShapeableImageView ivGiftRank1 = view.findViewById(R.id.iv_gift_rank1);
        if (ivGiftRank1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_gift_rank1));
        ShapeableImageView ivGiftRank2 = view.findViewById(R.id.iv_gift_rank2);
        if (ivGiftRank2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_gift_rank2));
        ShapeableImageView ivGiftRank3 = view.findViewById(R.id.iv_gift_rank3);
        if (ivGiftRank3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_gift_rank3));
        ShapeableImageView ivRoomRank1 = view.findViewById(R.id.iv_room_rank1);
        if (ivRoomRank1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_room_rank1));
        ShapeableImageView ivRoomRank2 = view.findViewById(R.id.iv_room_rank2);
        if (ivRoomRank2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_room_rank2));
        ShapeableImageView ivRoomRank3 = view.findViewById(R.id.iv_room_rank3);
        if (ivRoomRank3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_room_rank3));
        ShapeableImageView ivStarRank1 = view.findViewById(R.id.iv_star_rank1);
        if (ivStarRank1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_star_rank1));
        ShapeableImageView ivStarRank2 = view.findViewById(R.id.iv_star_rank2);
        if (ivStarRank2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_star_rank2));
        ShapeableImageView ivStarRank3 = view.findViewById(R.id.iv_star_rank3);
        if (ivStarRank3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_star_rank3));
        LinearLayout lyGiftRank = view.findViewById(R.id.ly_gift_rank);
        if (lyGiftRank == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_gift_rank));
        LinearLayout lyRoomRank = view.findViewById(R.id.ly_room_rank);
        if (lyRoomRank == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_room_rank));
        LinearLayout lyStarRank = view.findViewById(R.id.ly_star_rank);
        if (lyStarRank == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_star_rank));
        TextView tvLabel1 = view.findViewById(R.id.tv_label1);
        if (tvLabel1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_label1));
        TextView tvLabel2 = view.findViewById(R.id.tv_label2);
        if (tvLabel2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_label2));
        TextView tvLabel3 = view.findViewById(R.id.tv_label3);
        if (tvLabel3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_label3));
        TextView tvLabel4 = view.findViewById(R.id.tv_label4);
        if (tvLabel4 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_label4));
        // The local keeps the label name while the lookup uses tv_title, so the error for this
        // view names tv_title.
        TextView tvLabel5 = view.findViewById(R.id.tv_title);
        if (tvLabel5 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        // The FrameLayout cast on the root runs only after all eighteen child checks pass. A wrong
        // root type therefore surfaces as ClassCastException, not as the missing-view message.
        return new RankFragmentBinding((FrameLayout) view, ivClose, ivGiftRank1, ivGiftRank2, ivGiftRank3, ivRoomRank1, ivRoomRank2, ivRoomRank3, ivStarRank1, ivStarRank2, ivStarRank3, lyGiftRank, lyRoomRank, lyStarRank, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5);
    }

    /**
     * Returns the concrete FrameLayout; getView hands back the same object typed as View for
     * ViewProvider.
     */
    public FrameLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
