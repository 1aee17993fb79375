/*
 * Holds the views of the edit-profile layout as typed fields, so callers reach them without
 * looking them up by id. inflate builds the tree from fragment_edit_profile and hands its root to
 * bind. bind fetches each child by id and passes them by position to the constructor. The
 * constructor also stores four of them a second time, so etBio, etNickname, llFemale and llMale
 * are the same objects as etContent, etName, lyFemale and lyMale, and ageText is tvAge. All fields
 * are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of ProfileBinding2 (layout fragment_edit_profile).
 */
public final class ProfileBinding2 implements ViewProvider {
    public final RelativeLayout rootView;
    public final ImageButton btnOk;
    public final EditText etContent;
    public final EditText etName;
    public final ImageView ivCountryIcon;
    public final ImageView ivFemale;
    public final ImageView ivMale;
    public final ShapeableImageView ivPhoto;
    public final ImageView ivSexIcon;
    public final LinearLayout lyAge;
    public final LinearLayout lyContent;
    public final LinearLayout lyCountry;
    public final LinearLayout lyFemale;
    public final LinearLayout lyMale;
    public final ConstraintLayout lyBottom;
    public final LinearLayout lySex;
    public final NestedScrollView scrollView;
    public final TextView tvAge;
    /** The same view as tvAge (CallbackHub's age pick uses this name). */
    public final TextView ageText;
    public final TextView tvCount;
    public final TextView tvCountry;
    public final TextView tvFemale;
    public final TextView tvFirstTip;
    public final TextView tvMale;
    public final TextView tvSex;
    /** The same view as etContent (other callers use this name). */
    public final EditText etBio;
    /** The same view as etName (other callers use this name). */
    public final EditText etNickname;
    /** The same view as lyFemale (other callers use this name). */
    public final LinearLayout llFemale;
    /** The same view as lyMale (other callers use this name). */
    public final LinearLayout llMale;

    /**
     * Parameter order is the only link between ids and fields. bind's argument list must keep
     * exactly this order, or a view lands in the wrong field or fails its cast.
     */
    public ProfileBinding2(RelativeLayout rootView, ImageButton btnOk, EditText etContent, EditText etName, ImageView ivCountryIcon, ImageView ivFemale, ImageView ivMale, ShapeableImageView ivPhoto, ImageView ivSexIcon, LinearLayout lyAge, LinearLayout lyContent, LinearLayout lyCountry, LinearLayout lyFemale, LinearLayout lyMale, ConstraintLayout lyBottom, LinearLayout lySex, NestedScrollView scrollView, TextView tvAge, TextView tvCount, TextView tvCountry, TextView tvFemale, TextView tvFirstTip, TextView tvMale, TextView tvSex) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etContent = etContent;
        this.etName = etName;
        this.ivCountryIcon = ivCountryIcon;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.ivPhoto = ivPhoto;
        this.ivSexIcon = ivSexIcon;
        this.lyAge = lyAge;
        this.lyContent = lyContent;
        this.lyCountry = lyCountry;
        this.lyFemale = lyFemale;
        this.lyMale = lyMale;
        this.lyBottom = lyBottom;
        this.lySex = lySex;
        this.scrollView = scrollView;
        this.tvAge = tvAge;
        // Each alias takes the parameter rather than a lookup, so it can never diverge from its
        // partner field.
        this.ageText = tvAge;
        this.tvCount = tvCount;
        this.tvCountry = tvCountry;
        this.tvFemale = tvFemale;
        this.tvFirstTip = tvFirstTip;
        this.tvMale = tvMale;
        this.tvSex = tvSex;
        this.etBio = etContent;
        this.etNickname = etName;
        this.llFemale = lyFemale;
        this.llMale = lyMale;
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; use the three-argument
        // form when the view will sit in a known ViewGroup.
        return inflate(inflater, null, false);
    }

    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater builds layout params from
        // it without adding the view. Attaching happens explicitly below, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding2 bind(View root) {
        // No lookup here is null-checked, so an id absent from the layout reaches the constructor
        // as null and only shows when a caller touches that field. The root cast and the inferred
        // cast on each findViewById result still throw ClassCastException on a type mismatch.
        // Arguments follow constructor order: the sixth lookup, id_2cf, becomes ivFemale, and the
        // fifteenth, rl_root, becomes lyBottom.
        return new ProfileBinding2((RelativeLayout) root,
                root.findViewById(R.id.btn_ok),
                root.findViewById(R.id.et_content),
                root.findViewById(R.id.et_name),
                root.findViewById(R.id.iv_country),
                root.findViewById(R.id.id_2cf),
                root.findViewById(R.id.id_30e),
                root.findViewById(R.id.id_335),
                root.findViewById(R.id.id_371),
                root.findViewById(R.id.ly_age),
                root.findViewById(R.id.ly_content),
                root.findViewById(R.id.ly_country),
                root.findViewById(R.id.id_455),
                root.findViewById(R.id.id_490),
                root.findViewById(R.id.rl_root),
                root.findViewById(R.id.id_4fc),
                root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.tv_age),
                root.findViewById(R.id.tv_count),
                root.findViewById(R.id.id_7ac),
                root.findViewById(R.id.id_7dc),
                root.findViewById(R.id.tv_first_tip),
                root.findViewById(R.id.id_821),
                root.findViewById(R.id.id_888));
    }

    /**
     * Typed as the concrete RelativeLayout for callers that need it; getView returns the same
     * object as a plain View for ViewProvider.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
