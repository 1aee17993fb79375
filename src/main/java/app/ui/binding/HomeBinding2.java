/*
 * Holds the views of the home tab's layout as typed fields so callers do not repeat lookups.
 * inflate loads fragment_home2 without attaching it, adds it to the given parent only when asked,
 * and passes the root to bind. bind looks up each required child by id and stops with an exception
 * at the first one the layout lacks, then passes the found views to the constructor. The
 * constructor stores the one list under three names and finds the line view itself from the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Views of layout fragment_home2. The home tab (HomeFragment): top bar and the room list; rl is also called refreshView.
 */
public final class HomeBinding2 implements ViewProvider {
    /**
     * The inflated top view, cast by bind to ConstraintLayout; getRoot and getView both return it.
     */
    public final ConstraintLayout root;
    public final View btnSign;
    public final ImageView ivSearch;
    public final ImageView ivSignIn;
    public final ImageView ivTitle;
    /**
     * The refresh list; refreshView and musicHeader are set to this same object, so setup done
     * through any of the three names affects all of them.
     */
    public final RefreshRecyclerView rl;
    public final RefreshRecyclerView refreshView;
    /** rl under the name CheckRoomListCoroutine refreshes it by. */
    public final RefreshRecyclerView musicHeader;
    /** The line under the top bar, shown when the header has no banner (UpdateMatchUiCoroutine); looked up in root. */
    public final View ivLine;
    public final View vSignDot;
    public final ImageView vTopBg;

    /**
     * Callers normally go through bind. Only ivLine is not a parameter: findViewById returns null
     * when no view has that id, and no check follows it here.
     */
    public HomeBinding2(ConstraintLayout root, View btnSign, ImageView ivSearch, ImageView ivSignIn, ImageView ivTitle, RefreshRecyclerView rl, View vSignDot, ImageView vTopBg) {
        this.root = root;
        this.btnSign = btnSign;
        this.ivSearch = ivSearch;
        this.ivSignIn = ivSignIn;
        this.ivTitle = ivTitle;
        this.rl = rl;
        this.refreshView = rl;
        this.musicHeader = rl;
        this.ivLine = root.findViewById(R.id.iv_line);
        this.vSignDot = vSignDot;
        this.vTopBg = vTopBg;
    }

    public static HomeBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static HomeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the view is added by hand afterwards, so the returned view is
        // always the layout's own root, which bind casts. With true, inflate would return the
        // parent instead.
        View view = inflater.inflate(R.layout.fragment_home2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static HomeBinding2 bind(View view) {
        // Lookups run in field order and the first null throws with the id's resource name. For
        // example, a layout without btn_sign fails here before iv_search is looked up.
        View btnSign = view.findViewById(R.id.btn_sign);
        if (btnSign == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_sign));
        ImageView ivSearch = view.findViewById(R.id.iv_search);
        if (ivSearch == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_search));
        ImageView ivSignIn = view.findViewById(R.id.iv_sign_in);
        if (ivSignIn == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_sign_in));
        ImageView ivTitle = view.findViewById(R.id.iv_title);
        if (ivTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_title));
        RefreshRecyclerView rl = view.findViewById(R.id.rl);
        if (rl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rl));
        View vSignDot = view.findViewById(R.id.v_sign_dot);
        if (vSignDot == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_sign_dot));
        ImageView vTopBg = view.findViewById(R.id.v_top_bg);
        if (vTopBg == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_top_bg));
        // The cast assumes the layout's top element is a ConstraintLayout; any other type gives
        // ClassCastException.
        return new HomeBinding2((ConstraintLayout) view, btnSign, ivSearch, ivSignIn, ivTitle, rl, vSignDot, vTopBg);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
