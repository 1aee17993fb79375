/*
 * Holds the views of the crystal box dialog layout. These are box images 1 to 3, each with an
 * effect image and a tvBoxNNow text, five prize images, a progress bar with its text, and title,
 * description, hint, info and rank views. inflate builds dialog_crystal_box and hands the root to
 * bind, which looks up every child by id and calls the constructor positionally. getRoot and
 * getView both return that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of CrystalBoxBinding (layout dialog_crystal_box).
 */
public final class CrystalBoxBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView ivBox1;
    public final ImageView ivBox1Effect;
    public final ImageView ivBox2;
    public final ImageView ivBox2Effect;
    public final ImageView ivBox3;
    public final ImageView ivBox3Effect;
    public final ImageView ivBoxImg;
    public final ImageView ivInfo;
    public final ImageView ivPrize1;
    public final ImageView ivPrize2;
    public final ImageView ivPrize3;
    public final ImageView ivPrize4;
    public final ImageView ivPrize5;
    public final ImageView ivRank;
    public final ProgressBar progressBar;
    public final TextView tvBox1Now;
    public final TextView tvBox2Now;
    public final TextView tvBox3Now;
    public final TextView tvDesc;
    public final TextView tvHint;
    public final TextView tvProgress;
    public final TextView tvTitle;

    /**
     * The parameters come in one fixed order, and bind repeats it argument for argument. Fourteen
     * of them are ImageView and seven are TextView. Swapping two ids of the same type in bind
     * therefore still compiles, but puts each view in the other's field.
     */
    public CrystalBoxBinding(LinearLayout rootView, ImageView ivBox1, ImageView ivBox1Effect, ImageView ivBox2, ImageView ivBox2Effect, ImageView ivBox3, ImageView ivBox3Effect, ImageView ivBoxImg, ImageView ivInfo, ImageView ivPrize1, ImageView ivPrize2, ImageView ivPrize3, ImageView ivPrize4, ImageView ivPrize5, ImageView ivRank, ProgressBar progressBar, TextView tvBox1Now, TextView tvBox2Now, TextView tvBox3Now, TextView tvDesc, TextView tvHint, TextView tvProgress, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBox1 = ivBox1;
        this.ivBox1Effect = ivBox1Effect;
        this.ivBox2 = ivBox2;
        this.ivBox2Effect = ivBox2Effect;
        this.ivBox3 = ivBox3;
        this.ivBox3Effect = ivBox3Effect;
        this.ivBoxImg = ivBoxImg;
        this.ivInfo = ivInfo;
        this.ivPrize1 = ivPrize1;
        this.ivPrize2 = ivPrize2;
        this.ivPrize3 = ivPrize3;
        this.ivPrize4 = ivPrize4;
        this.ivPrize5 = ivPrize5;
        this.ivRank = ivRank;
        this.progressBar = progressBar;
        this.tvBox1Now = tvBox1Now;
        this.tvBox2Now = tvBox2Now;
        this.tvBox3Now = tvBox3Now;
        this.tvDesc = tvDesc;
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    public static CrystalBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CrystalBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view joins the parent through addView,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_crystal_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CrystalBoxBinding bind(View root) {
        // No lookup is checked for null, so a missing id leaves its field null and only fails when
        // a caller uses it. Arguments are evaluated left to right, so a root that is not a
        // LinearLayout throws ClassCastException before any lookup runs.
        return new CrystalBoxBinding((LinearLayout) root,
                root.findViewById(R.id.iv_box1),
                root.findViewById(R.id.iv_box1_effect),
                root.findViewById(R.id.iv_box2),
                root.findViewById(R.id.iv_box2_effect),
                root.findViewById(R.id.iv_box3),
                root.findViewById(R.id.iv_box3_effect),
                root.findViewById(R.id.iv_box_img),
                root.findViewById(R.id.iv_info),
                root.findViewById(R.id.iv_prize1),
                root.findViewById(R.id.iv_prize2),
                root.findViewById(R.id.iv_prize3),
                root.findViewById(R.id.iv_prize4),
                root.findViewById(R.id.iv_prize5),
                root.findViewById(R.id.iv_rank),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.tv_box1_now),
                root.findViewById(R.id.tv_box2_now),
                root.findViewById(R.id.tv_box3_now),
                root.findViewById(R.id.tv_desc),
                root.findViewById(R.id.tv_hint),
                root.findViewById(R.id.tv_progress),
                root.findViewById(R.id.tv_title));
    }

    /**
     * getRoot gives the typed LinearLayout, and getView returns the same object as a plain View.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
