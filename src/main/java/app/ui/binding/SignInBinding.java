/*
 * Inflates or wraps the daily sign-in dialog layout and holds thirty child views: two constraint
 * panels, the header and tip texts, the sign-in button, eight day cells, and the result panel with
 * its icons and texts. Both inflate overloads end in bind, which looks every view up in a fixed
 * order, throws on the first one that is absent, and passes them all by position to the
 * constructor. getRoot and getView return the same FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of layout dialog_sign_in. The daily sign-in dialog (SignInFragment, SignInResultCoroutine, RewardClickListener); lySignIn is also called signInButton. Each day cell holds an image, then a box with the reward text and the VIP tag.
 */
public final class SignInBinding implements ViewProvider {
    /**
     * The dialog's top view; bind casts the inflated layout to FrameLayout, so the layout must
     * start with one.
     */
    public final FrameLayout root;
    public final ConstraintLayout clMain;
    public final ConstraintLayout clAlternate;
    /**
     * Looked up under iv_close_sign, so renaming that ID in the layout means changing bind as
     * well.
     */
    public final ImageView ivClose;
    public final ImageView ivHelp;
    public final ImageView ivLoading;
    public final TextView tvHeader;
    public final TextView tvDescription;
    public final TextView tvUpdate;
    public final TextView tvTopTip1;
    public final TextView tvTopTip2;
    public final LinearLayout lyBottomTip1;
    public final TextView tvBottomTip1;
    public final TextView tvBottomTip2;
    public final LinearLayout lySignIn;
    /**
     * Final and set from the lySignIn argument, so it can never point to a different view than
     * lySignIn.
     */
    public final LinearLayout signInButton;
    public final TextView tvSignIn;
    /**
     * The eight day cells are separate fields, not an array, so code that walks the days must list
     * lyDay1 to lyDay8 in order itself.
     */
    public final LinearLayout lyDay1;
    public final LinearLayout lyDay2;
    public final LinearLayout lyDay3;
    public final LinearLayout lyDay4;
    public final LinearLayout lyDay5;
    public final LinearLayout lyDay6;
    public final LinearLayout lyDay7;
    public final LinearLayout lyDay8;
    /**
     * Looked up under ly_sign_content; the field name drops the sign part of the ID.
     */
    public final LinearLayout lyContent;
    public final LinearLayout lyResult;
    public final ImageView ivResultBg;
    public final ImageView ivResultIcon;
    public final ImageView ivVip;
    public final TextView tvResultDesc;
    public final TextView tvResultTips;

    /**
     * All thirty-one parameters are positional and many share a type, so swapping two TextViews or
     * two day cells in bind's call still compiles and wires the wrong views. Keep this order in
     * step with bind.
     */
    public SignInBinding(FrameLayout root, ConstraintLayout clMain, ConstraintLayout clAlternate, ImageView ivClose, ImageView ivHelp, ImageView ivLoading, TextView tvHeader, TextView tvDescription, TextView tvUpdate, TextView tvTopTip1, TextView tvTopTip2, LinearLayout lyBottomTip1, TextView tvBottomTip1, TextView tvBottomTip2, LinearLayout lySignIn, TextView tvSignIn, LinearLayout lyDay1, LinearLayout lyDay2, LinearLayout lyDay3, LinearLayout lyDay4, LinearLayout lyDay5, LinearLayout lyDay6, LinearLayout lyDay7, LinearLayout lyDay8, LinearLayout lyContent, LinearLayout lyResult, ImageView ivResultBg, ImageView ivResultIcon, ImageView ivVip, TextView tvResultDesc, TextView tvResultTips) {
        this.root = root;
        this.clMain = clMain;
        this.clAlternate = clAlternate;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.ivLoading = ivLoading;
        this.tvHeader = tvHeader;
        this.tvDescription = tvDescription;
        this.tvUpdate = tvUpdate;
        this.tvTopTip1 = tvTopTip1;
        this.tvTopTip2 = tvTopTip2;
        this.lyBottomTip1 = lyBottomTip1;
        this.tvBottomTip1 = tvBottomTip1;
        this.tvBottomTip2 = tvBottomTip2;
        this.lySignIn = lySignIn;
        this.signInButton = lySignIn;
        this.tvSignIn = tvSignIn;
        this.lyDay1 = lyDay1;
        this.lyDay2 = lyDay2;
        this.lyDay3 = lyDay3;
        this.lyDay4 = lyDay4;
        this.lyDay5 = lyDay5;
        this.lyDay6 = lyDay6;
        this.lyDay7 = lyDay7;
        this.lyDay8 = lyDay8;
        this.lyContent = lyContent;
        this.lyResult = lyResult;
        this.ivResultBg = ivResultBg;
        this.ivResultIcon = ivResultIcon;
        this.ivVip = ivVip;
        this.tvResultDesc = tvResultDesc;
        // Every field is final and set once here, so an instance never changes layout; a fresh
        // inflate gives a fresh binding.
        this.tvResultTips = tvResultTips;
    }

    /**
     * Inflates without a parent, so the root's layout_width and layout_height are not applied and
     * the container's default params take their place when the dialog view is added.
     */
    public static SignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView, since parent
     * is only dereferenced in that branch.
     */
    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; only the addView below does, so both paths return
        // the same root view.
        View view = inflater.inflate(R.layout.dialog_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static SignInBinding bind(View view) {
        // Checks run top to bottom in field order; with cl_main and tv_header both absent, only
        // cl_main is reported because the first throw ends the method.
        ConstraintLayout clMain = view.findViewById(R.id.cl_main);
        // The message holds the full resource name, for example package:id/cl_main, and that name
        // is only resolved once a view is already absent, so successful binds pay nothing for it.
        if (clMain == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_main));
        ConstraintLayout clAlternate = view.findViewById(R.id.cl_alternate);
        if (clAlternate == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_alternate));
        ImageView ivClose = view.findViewById(R.id.iv_close_sign);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_close_sign));
        ImageView ivHelp = view.findViewById(R.id.iv_help);
        if (ivHelp == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_help));
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        if (ivLoading == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_loading));
        TextView tvHeader = view.findViewById(R.id.tv_header);
        if (tvHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_header));
        TextView tvDescription = view.findViewById(R.id.tv_description);
        if (tvDescription == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_description));
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        if (tvUpdate == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_update));
        TextView tvTopTip1 = view.findViewById(R.id.tv_top_tip1);
        if (tvTopTip1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_top_tip1));
        TextView tvTopTip2 = view.findViewById(R.id.tv_top_tip2);
        if (tvTopTip2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_top_tip2));
        LinearLayout lyBottomTip1 = view.findViewById(R.id.ly_bottom_tip1);
        if (lyBottomTip1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_bottom_tip1));
        TextView tvBottomTip1 = view.findViewById(R.id.tv_bottom_tip1);
        if (tvBottomTip1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_bottom_tip1));
        TextView tvBottomTip2 = view.findViewById(R.id.tv_bottom_tip2);
        if (tvBottomTip2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_bottom_tip2));
        LinearLayout lySignIn = view.findViewById(R.id.ly_sign_in);
        if (lySignIn == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_sign_in));
        TextView tvSignIn = view.findViewById(R.id.tv_sign_in);
        if (tvSignIn == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_sign_in));
        // Each cell from ly_day1 to ly_day8 is required, so a layout with only seven cells fails
        // here at ly_day8 instead of leaving lyDay8 null.
        LinearLayout lyDay1 = view.findViewById(R.id.ly_day1);
        if (lyDay1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day1));
        LinearLayout lyDay2 = view.findViewById(R.id.ly_day2);
        if (lyDay2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day2));
        LinearLayout lyDay3 = view.findViewById(R.id.ly_day3);
        if (lyDay3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day3));
        LinearLayout lyDay4 = view.findViewById(R.id.ly_day4);
        if (lyDay4 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day4));
        LinearLayout lyDay5 = view.findViewById(R.id.ly_day5);
        if (lyDay5 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day5));
        LinearLayout lyDay6 = view.findViewById(R.id.ly_day6);
        if (lyDay6 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day6));
        LinearLayout lyDay7 = view.findViewById(R.id.ly_day7);
        if (lyDay7 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day7));
        LinearLayout lyDay8 = view.findViewById(R.id.ly_day8);
        if (lyDay8 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_day8));
        LinearLayout lyContent = view.findViewById(R.id.ly_sign_content);
        if (lyContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_sign_content));
        // The result panel's views are required too, so the layout must hold both the day cells
        // and the result views for bind to succeed.
        LinearLayout lyResult = view.findViewById(R.id.ly_result);
        if (lyResult == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ly_result));
        ImageView ivResultBg = view.findViewById(R.id.iv_result_bg);
        if (ivResultBg == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_result_bg));
        ImageView ivResultIcon = view.findViewById(R.id.iv_result_icon);
        if (ivResultIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_result_icon));
        ImageView ivVip = view.findViewById(R.id.iv_vip);
        if (ivVip == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_vip));
        TextView tvResultDesc = view.findViewById(R.id.tv_result_desc);
        if (tvResultDesc == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_result_desc));
        TextView tvResultTips = view.findViewById(R.id.tv_result_tips);
        if (tvResultTips == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_result_tips));
        // Reached only after all thirty checks pass, so no child field of an instance built by
        // bind is null.
        return new SignInBinding((FrameLayout) view, clMain, clAlternate, ivClose, ivHelp, ivLoading, tvHeader, tvDescription, tvUpdate, tvTopTip1, tvTopTip2, lyBottomTip1, tvBottomTip1, tvBottomTip2, lySignIn, tvSignIn, lyDay1, lyDay2, lyDay3, lyDay4, lyDay5, lyDay6, lyDay7, lyDay8, lyContent, lyResult, ivResultBg, ivResultIcon, ivVip, tvResultDesc, tvResultTips);
    }

    /**
     * Returns the same root as getView but typed as FrameLayout, for callers that need the
     * concrete layout class.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * ViewProvider's accessor; it returns root, the same object getRoot gives.
     */
    @Override
    public View getView() {
        return root;
    }
}
